// Stand-in for Play Core's com.google.android.play.core.install.InstallState (shrunk name: c is
// installStatus).
package com.google.android.play.core.install;

public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int c() {
        return installStatus;
    }
}
