/*
 * Test helper for the new UI screens. It runs an in-process HTTP server on a free localhost port
 * that serves files from stubs/content, or overriding bodies. Static helpers set the ad settings,
 * pump the main looper until a condition holds, tap a list row and cut the network. The
 * constructor starts the server and points AddonsRequest.contentUrl at its skin_craft.json, so it
 * must run before any screen builds its request. stop must be called after each test to free the
 * port.
 */
package com.solvero.skincraft.ui.newui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.haf.boxyboomodmcpe.R;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import config.AdConfig;

import org.robolectric.Robolectric;
import network.AddonsRequest;

/**
 * Serves stubs/content on a free localhost port (the JSON's http://localhost:8080/ links pointed
 * at it) and makes it the app's content URL. A path put in bodies answers with that text instead.
 */
public final class ContentServer {
    /**
     * Keys are paths without the leading slash, such as "skin_craft.json". The map is read on
     * every request, so entries added after start still apply, and an entry wins over a file at
     * the same path.
     */
    public final Map<String, String> bodies = new HashMap<>();
    public final HttpServer server;
    public final String base;

    public ContentServer() throws IOException {
        // Port 0 makes the system pick a free port, read back on the next line to form base.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        base = "http://localhost:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            // Dropping the leading slash turns "/maps/a.zip" into "maps/a.zip", which is both the
            // bodies key and the path under stubs/content.
            String path = exchange.getRequestURI().getPath().substring(1);
            File file = new File("stubs/content", path);
            byte[] body = bodies.containsKey(path) ? bodies.get(path).getBytes(StandardCharsets.UTF_8)
                    : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            // Only paths ending in .json are rewritten, whether from bodies or a file. Their
            // localhost:8080 links become this server's base, so a skin URL in the JSON resolves
            // here. Other files are sent byte for byte.
            if (body != null && path.endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("http://localhost:8080/", base)
                        .getBytes(StandardCharsets.UTF_8);
            }
            // With no body the reply is 404 with length -1, meaning no body follows. Otherwise the
            // exact byte count is declared before writing.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        AddonsRequest.contentUrl = base + "skin_craft.json";
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds (Volley and the downloads answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // At most 400 rounds of idling plus a 20 ms sleep, about 8 seconds, before giving up.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle lets callbacks posted during the final sleep run before the condition is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * The ad settings the screens switch on (the content JSON's, as the splash would load them),
     * and Picasso's provider, which the manifest declares but Robolectric does not start.
     */
    public static void prepare() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        AdConfig.adNetwork = "ADMOB";
        AdConfig.backupAdNetwork = "APPLOVIN-M";
        AdConfig.bannerSwitch = "1";
        AdConfig.bannerId = "admob-banner-1";
        AdConfig.rewardId = "admob-reward-1";
        AdConfig.interstitialId = "admob-interstitial-1";
        AdConfig.storageMode = "1";
    }

    /** Lays the list out and taps row i. */
    public static void tapRow(RecyclerView list, int i) {
        // An exact 1080 by 1920 measure and layout make the RecyclerView bind its visible rows, so
        // findViewHolderForAdapterPosition returns a holder. A row off screen would give null and
        // throw on the next call.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.linearLayout).performClick();
    }

    /** Takes the device off line: no active network. */
    public static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active NetworkInfo set, ConnectivityManager.getActiveNetworkInfo returns null.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
