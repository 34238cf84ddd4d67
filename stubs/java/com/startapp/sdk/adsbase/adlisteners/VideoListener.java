// Stand-in for Start.io SDK (com.startapp.sdk.adsbase.adlisteners.VideoListener): told when a
// rewarded video has been watched to the end.
package com.startapp.sdk.adsbase.adlisteners;

public interface VideoListener {
    void onVideoCompleted();
}
