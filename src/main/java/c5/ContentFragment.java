/*
 * Base class for the tabs of the new main screen. onViewCreated sets up the grid and the See all
 * link, then loads the content JSON from the network or from the bundled asset. Both routes end in
 * display, which hands the text to the subclass's show. Subclasses supply the column count, the
 * list screen class and the parsing into an adapter. recyclerView is assigned in onViewCreated,
 * before any load starts, so show can rely on it.
 */
package c5;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.haf.boxyboomodmcpe.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONException;

import network.AddonsRequest;
import network.VolleySingleton;

/**
 * A tab of the new main screen: loads the content JSON as the list screens do (the content request
 * online, the bundled skin_craft.json offline), shows its items in a grid, and "See all" opens the
 * tab's list screen.
 */
public abstract class ContentFragment extends Fragment {
    public RecyclerView recyclerView;

    public ContentFragment() {
        // The layout is passed to Fragment's constructor, so the default onCreateView inflates
        // fragment_content without an override.
        super(R.layout.fragment_content);
    }

    /** Columns of the grid. */
    public abstract int columns();

    /** The list screen "See all" opens. */
    public abstract Class<?> listScreen();

    /** Fills the grid from the content JSON. */
    public abstract void show(String json) throws JSONException;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerView);
        // The span comes from the subclass: 3 for addons and skins, 2 for maps.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columns()));
        view.findViewById(R.id.txtSeeAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), listScreen()));
            }
        });
        ConnectivityManager cm = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Online means an active network that reports both connected and available. No active
        // network at all counts as offline and reads the asset.
        if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable()) {
            AddonsRequest request = new AddonsRequest(new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    display(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The error can arrive after the fragment has left its activity, when
                    // getActivity would give no context for the toast; the isAdded check skips the
                    // toast then.
                    if (isAdded()) {
                        Toast.makeText(getActivity(), "Error" + error, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Queued on the singleton queue obtained with this activity; the listeners above
            // receive the outcome.
            VolleySingleton.getInstance(requireActivity()).addToRequestQueue(request);
        } else {
            try (InputStream is = requireActivity().getAssets().open("skin_craft.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies the asset in 8 KiB chunks into memory; try-with-resources closes the
                // asset stream even when reading fails.
                for (int n; (n = is.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                // Decoded as UTF-8 only once all bytes are in, so a multi-byte character split
                // across two chunks is not broken.
                display(out.toString("UTF-8"));
            } catch (IOException e) {
                Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    // A response that arrives after the tab was switched away is dropped.
    public final void display(String json) {
        // Because show only runs while attached, subclasses may use requireActivity. A
        // JSONException leaves the grid without a new adapter and shows a long toast.
        if (!isAdded()) {
            return;
        }
        try {
            show(json);
        } catch (JSONException e) {
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
