// Stand-in for the Smaato SDK's com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor: only its
// Callback, told the MRAID features the device supports.
package com.smaato.sdk.richmedia.mraid.interactor;

import java.util.List;

public class MraidInteractor {

    public interface Callback {
        void processSupportedFeatures(List<String> features);
    }
}
