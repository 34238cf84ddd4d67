// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.parser.ParseError: the VAST element that
// failed to parse and the exception saying why.
package com.smaato.sdk.video.vast.parser;

public class ParseError {
    public final String name;
    public final Exception exception;

    public ParseError(String name, Exception exception) {
        this.name = name;
        this.exception = exception;
    }
}
