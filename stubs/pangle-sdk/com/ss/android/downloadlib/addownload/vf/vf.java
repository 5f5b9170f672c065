// Stand-in for the app-download library (outside code, not in this tree): the download confirmation, written from its
// callers core.fc.download.PluginHost/PluginBridge; no download runs, answers none/0/false.
package com.ss.android.downloadlib.addownload.vf;

import android.app.Activity;

public class vf {
    private static final vf INSTANCE = new vf();

    public static vf vf() {
        return INSTANCE;
    }

    public boolean vf(Activity activity, boolean force, vf_2 listener) {
        return false;
    }

    public interface vf_2 {
        void vf();
    }
}
