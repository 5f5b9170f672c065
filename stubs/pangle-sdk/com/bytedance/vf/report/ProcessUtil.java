// Stand-in for com.bytedance.vf.report.ProcessUtil, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.vf.report;

import android.app.ActivityManager;
import android.content.Context;

/** Notes the current process name at start-up. */
public class ProcessUtil {
    private static volatile String processName;

    public static void init(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                processName = info.processName;
            }
        }
    }

    public static String getProcessName() {
        return processName;
    }
}
