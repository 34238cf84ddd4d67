// Stand-in for the shrunk static helper com.google.android.datatransport.runtime.a_2 that the
// Smaato VAST parser calls: u records a parse error for an element into the errors list.
package com.google.android.datatransport.runtime;

import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.List;

public final class a_2 {
    private a_2() {
    }

    @SuppressWarnings("unchecked")
    public static void u(String message, Exception exception, String element, List errors) {
        errors.add(new ParseError(element, new Exception(message, exception)));
    }
}
