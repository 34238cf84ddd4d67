/*
 * Points PaidDownload at the activity's behaviorPacksDir with a cost of 100, which is subtracted
 * only after the whole file has arrived.
 */
package download;

import android.app.ProgressDialog;

import com.solvero.skincraft.ui.newui.DetailAddonsActivityNew;

/**
 * Installs the addon's behaviour pack as fileName in the game's behavior_packs folder and charges
 * the install's 100 coins.
 */
public final class McpackDownloadTask extends PaidDownload {

    public McpackDownloadTask(DetailAddonsActivityNew activity, String url, String fileName, ProgressDialog dialog) {
        super(activity, url, activity.behaviorPacksDir, fileName, dialog, 100);
    }
}
