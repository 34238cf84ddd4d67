/*
 * Tests VastListSink, a Consumer whose integer kind decides what accept does with its item against
 * the list given at construction. The sink helper seeds the list with "first", so each test sees
 * that items are appended after existing entries rather than replacing them. The kinds fall into
 * groups. Some append the item and some append every element of a given collection. Some wrap an
 * exception in a ParseError with a fixed message and element name. Kind 0 merges a list of
 * registries into a given registry, and kind 2 hands the list itself to an MRAID callback.
 */
package app.vast.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.ParseError;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VastListSinkTest {

    private static List<Object> sink(int kind, Object item) {
        List<Object> list = new ArrayList<>(Arrays.asList("first"));
        new VastListSink(list, kind).accept(item);
        return list;
    }

    @Test
    public void addKindsAppendTheItem() {
        ParseError error = new ParseError("Ad", new Exception("bad"));
        // Twelve kinds share the plain append, and each must return the same ParseError as the
        // second element.
        for (int kind : new int[]{5, 7, 10, 11, 12, 13, 14, 23, 24, 25, 26, 27}) {
            assertEquals("kind " + kind, Arrays.asList("first", error), sink(kind, error));
        }
        VastBeacon beacon = new VastBeacon();
        assertEquals(Arrays.asList("first", beacon), sink(18, beacon));
        StaticResource resource = new StaticResource();
        assertEquals(Arrays.asList("first", resource), sink(19, resource));
        // -1 is not a named kind, yet it appends like 15, 28 and 29 do with a plain String.
        for (int kind : new int[]{15, 28, 29, -1}) {
            assertEquals("kind " + kind, Arrays.asList("first", "url"), sink(kind, "url"));
        }
    }

    @Test
    public void addAllKindsAppendEveryItem() {
        for (int kind : new int[]{1, 3, 4, 9, 17, 20, 21}) {
            // Here the item is itself a list, and these kinds must append its elements in order
            // rather than the list as one element.
            assertEquals("kind " + kind, Arrays.asList("first", "a", "b"), sink(kind, Arrays.asList("a", "b")));
        }
    }

    @Test
    public void parseErrorKindsRecordMessageElementAndCause() {
        // Each row holds the kind, the expected message of the wrapping exception and the expected
        // element name. The name need not match the message's wording: kind 16 expects
        // HTMLResource.
        Object[][] cases = {
                {6, "Unable to parse Category code value", "Category"},
                {8, "Unable to parse tags in CompanionAds", "CompanionAds"},
                {16, "Unable to parse HtmlResource", "HTMLResource"},
                {22, "Unable to parse URL value", "Icon"}};
        for (Object[] c : cases) {
            Exception cause = new IllegalStateException("xml");
            List<Object> list = sink((Integer) c[0], cause);
            assertEquals(2, list.size());
            ParseError error = (ParseError) list.get(1);
            assertEquals(c[2], error.name);
            assertEquals(c[1], error.exception.getMessage());
            // The exception passed in must be kept as the cause, the very same object.
            assertSame(cause, error.exception.getCause());
        }
    }

    @Test
    public void kindZeroAddsEveryModuleToTheRegistry() {
        DiRegistry first = new DiRegistry();
        first.factories.put(String.class, "s");
        DiRegistry second = new DiRegistry();
        second.factories.put(Integer.class, 1);
        List<DiRegistry> modules = new ArrayList<>(Arrays.asList(first, second));
        DiRegistry registry = new DiRegistry();
        // For kind 0 the list holds the modules and the argument is the target registry. Both
        // modules' entries must arrive, and the modules list must stay at two.
        new VastListSink(modules, 0).accept(registry);
        assertEquals("s", registry.factories.get(String.class));
        assertEquals(1, registry.factories.get(Integer.class));
        assertEquals(2, modules.size());
    }

    @Test
    public void kindTwoHandsTheSinkToTheMraidCallback() {
        List<String> features = new ArrayList<>(Arrays.asList("sms", "tel"));
        List<List<String>> told = new ArrayList<>();
        MraidInteractor.Callback callback = told::add;
        // Kind 2 must pass the very list, not a copy, to the callback exactly once and leave its
        // contents alone.
        new VastListSink(features, 2).accept(callback);
        assertEquals(1, told.size());
        assertSame(features, told.get(0));
        assertEquals(2, features.size());
    }

    @Test(expected = ClassCastException.class)
    public void itemOfTheWrongTypeFails() {
        // Kind 5 expects a ParseError, so a String must fail with ClassCastException rather than
        // be appended.
        sink(5, "not a parse error");
    }
}
