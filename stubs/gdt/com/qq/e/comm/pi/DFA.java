/* Stand-in for the GDT (Tencent Ads) SDK's own internals that its carried shell classes
 * (com/qq in the tree) call: the plugin that would do the work is not here, so no delegate is made. */
package com.qq.e.comm.pi;

import android.content.Context;

import com.qq.e.ads.dfa.GDTApk;

/** Delegate of the downloaded-apk manager. */
public interface DFA {
    void loadGDTApk();

    void startInstall(Context context, GDTApk apk);
}
