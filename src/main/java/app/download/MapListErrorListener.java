package app.download;

import android.widget.Toast;

import com.solvero.skincraft.ui.old.ListMapActivity;

import common.TextBuilder;

/**
 * Reports a failed map list request with a short toast. Nothing is retried here.
 */
public final class MapListErrorListener implements x2.o_2.a_2 {
    public final ListMapActivity activity;

    public MapListErrorListener(ListMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(x2.q_2 error) {
        Toast.makeText(activity, TextBuilder.of("Error").append(error.toString()).toString(), Toast.LENGTH_SHORT).show();
    }
}
