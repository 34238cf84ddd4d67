/*
 * A single Consumer reused for many collecting jobs around ad parsing. The constructor fixes a
 * target list and a numeric kind. Each accept() call casts the incoming object according to that
 * kind, then adds it, its elements, or an error entry built from it to the list. Two kinds use the
 * list the other way round: kind 0 walks it with a RegistryBinder, and kind 2 hands it to an MRAID
 * callback.
 */
package app.vast.parser;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.collections.Iterables;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.ParseError;

import registry.RegistryBinder;

import java.util.Collection;
import java.util.List;

public final class VastListSink implements Consumer {
    // Selects which action accept() performs on the list.
    public final int kind;
    /**
     * Raw-typed shared target, so each case's cast is the only type check; a kind that does not
     * match the object fails with ClassCastException.
     */
    public final List sink;

    public VastListSink(List list, int kind) {
        this.kind = kind;
        this.sink = list;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                // Kind 0 reads rather than fills the list: every element goes to a RegistryBinder
                // built over the given DiRegistry with the constant 11.
                Iterables.forEach(this.sink, new RegistryBinder((DiRegistry) object, 11));
                return;
            case 1:
                // Kinds 1, 3, 4, 9, 17, 20 and 21 copy every element of the incoming collection; a
                // null argument throws NullPointerException.
                this.sink.addAll((Collection) object);
                return;
            case 2:
                ((MraidInteractor.Callback) object).processSupportedFeatures(this.sink);
                return;
            case 3:
                this.sink.addAll((List) object);
                return;
            case 4:
                this.sink.addAll((List) object);
                return;
            case 5:
                // Kinds 5, 7, 10 to 14 and 23 to 27 each append one ParseError.
                this.sink.add((ParseError) object);
                return;
            case 6:
                // Kinds 6, 8, 16 and 22 take an Exception and pass it to a_2.u with a fixed
                // message, an element name and the list.
                com.google.android.datatransport.runtime.a_2.u("Unable to parse Category code value", (Exception) object, "Category", this.sink);
                return;
            case 7:
                this.sink.add((ParseError) object);
                return;
            case 8:
                com.google.android.datatransport.runtime.a_2.u("Unable to parse tags in CompanionAds", (Exception) object, "CompanionAds", this.sink);
                return;
            case 9:
                this.sink.addAll((List) object);
                return;
            case 10:
                this.sink.add((ParseError) object);
                return;
            case 11:
                this.sink.add((ParseError) object);
                return;
            case 12:
                this.sink.add((ParseError) object);
                return;
            case 13:
                this.sink.add((ParseError) object);
                return;
            case 14:
                this.sink.add((ParseError) object);
                return;
            case 15:
                // Kinds 15, 28 and any kind outside 0 to 28 add one String, so an unknown kind is
                // not rejected but cast as a String.
                this.sink.add((String) object);
                return;
            case 16:
                com.google.android.datatransport.runtime.a_2.u("Unable to parse HtmlResource", (Exception) object, "HTMLResource", this.sink);
                return;
            case 17:
                this.sink.addAll((List) object);
                return;
            case 18:
                // Kinds 18 and 19 add a single VastBeacon or StaticResource.
                this.sink.add((VastBeacon) object);
                return;
            case 19:
                this.sink.add((StaticResource) object);
                return;
            case 20:
                this.sink.addAll((List) object);
                return;
            case 21:
                this.sink.addAll((List) object);
                return;
            case 22:
                com.google.android.datatransport.runtime.a_2.u("Unable to parse URL value", (Exception) object, "Icon", this.sink);
                return;
            case 23:
                this.sink.add((ParseError) object);
                return;
            case 24:
                this.sink.add((ParseError) object);
                return;
            case 25:
                this.sink.add((ParseError) object);
                return;
            case 26:
                this.sink.add((ParseError) object);
                return;
            case 27:
                this.sink.add((ParseError) object);
                return;
            case 28:
                this.sink.add((String) object);
                return;
            default:
                this.sink.add((String) object);
                return;
        }
    }
}
