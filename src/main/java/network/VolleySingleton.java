/*
 * Keeps one started Volley request queue per application. getInstance creates the queue or reuses
 * it, and addToRequestQueue passes requests to it. Responses are cached on disk in a "volley"
 * folder under the app's cache directory and fetched over HttpURLConnection.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's one Volley request queue, bound to the application context.
 */
public final class VolleySingleton {
    private static VolleySingleton instance;

    /**
     * This is the application context the queue was built for. getInstance compares it by identity
     * to tell when the application has been replaced.
     */
    private final Context context;
    private final RequestQueue requestQueue;

    private VolleySingleton(Context context) {
        this.context = context;
        // Built as Volley.newRequestQueue builds it on current Android, without touching the legacy
        // Apache HTTP stack that newRequestQueue still links to.
        this.requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        // The queue is started once here, so requests added later are dispatched without any
        // further call.
        requestQueue.start();
    }

    /**
     * A new queue is made only when there is none yet or the application itself has been
     * replaced.
     */
    public static synchronized VolleySingleton getInstance(Context context) {
        // Only the application context is kept in the static instance, so no activity is held
        // beyond its life.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new VolleySingleton(app);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
