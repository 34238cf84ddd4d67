/*
 * Downloads a second pack into the activity's resourcePacksDir through PaidDownload with a cost of
 * 0, so the shared charge step subtracts nothing.
 */
package download;

import android.app.ProgressDialog;

import com.solvero.skincraft.ui.newui.DetailAddonsActivityNew;

/**
 * Installs the addon's second pack as fileName in the game's resource_packs folder. It is part of
 * the same install as McpackDownloadTask, which charges the coins, so this charges none.
 */
public final class DuplicateMcpackDownloadTask extends PaidDownload {

    public DuplicateMcpackDownloadTask(DetailAddonsActivityNew activity, String url, String fileName, ProgressDialog dialog) {
        // A cost of 0 still runs the balance write, which stores the unchanged total.
        super(activity, url, activity.resourcePacksDir, fileName, dialog, 0);
    }
}
