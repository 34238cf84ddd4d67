// Stand-in for Play Core's in-app update manager com.google.android.play.core.appupdate.
// AppUpdateManager. It answers as a store with no update: nothing is ever downloaded until a test
// calls reportDownloaded(), which tells the registered listeners that an update is DOWNLOADED.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    private int installStatus = InstallStatus.UNKNOWN;

    /** Installs a downloaded update, after which none is pending. */
    public Task<Void> completeUpdate() {
        // Only resets the status, where Play Core's completeUpdate installs the update and
        // restarts the app.
        installStatus = InstallStatus.UNKNOWN;
        return new Task<>(null);
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(installStatus));
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Test hook: the store reports that an update has been downloaded. */
    public void reportDownloaded() {
        installStatus = InstallStatus.DOWNLOADED;
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(new InstallState(installStatus));
        }
    }
}
