package app.download;

import android.widget.Toast;

import com.solvero.skincraft.ui.old.ListAddonsActivity;

import common.TextBuilder;

/**
 * Reports a failed addon list request with a short toast. Nothing is retried or cleared here.
 */
public final class AddonListErrorListener implements x2.o_2.a_2 {
    public final ListAddonsActivity activity;

    public AddonListErrorListener(ListAddonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(x2.q_2 error) {
        Toast.makeText(activity, TextBuilder.of("Error").append(error.toString()).toString(), Toast.LENGTH_SHORT).show();
    }
}
