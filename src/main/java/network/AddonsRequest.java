/*
 * Builds a Volley GET for the content JSON and hands the response body to the listener as a
 * String, using whatever contentUrl holds when the request is constructed.
 */
package network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * GET of the content JSON (skins, maps, addons, more apps and the ad settings). The response body
 * goes to the listener as a String.
 */
public class AddonsRequest extends StringRequest {
    /**
     * The content server's address, read when a request is built. Set the system property
     * "content.url" (or this field) to point the app at another server.
     */
    public static String contentUrl = System.getProperty("content.url", "http://localhost:8080/skin_craft.json");

    /**
     * The URL is read here, so changing contentUrl later affects only requests built afterwards.
     */
    public AddonsRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, contentUrl, listener, errorListener);
    }
}
