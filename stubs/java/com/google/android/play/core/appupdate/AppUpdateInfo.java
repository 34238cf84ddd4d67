// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateInfo: the install status
// of the app's pending update (InstallStatus).
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int installStatus;

    public AppUpdateInfo(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
