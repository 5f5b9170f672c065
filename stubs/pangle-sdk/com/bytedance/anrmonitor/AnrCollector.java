// Stand-in for com.bytedance.anrmonitor.AnrCollector, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.anrmonitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Collects what an ANR report holds: the main thread's stack and the process's error state. */
public class AnrCollector {
    public static JSONObject buildMainThreadStack(boolean enabled) throws JSONException {
        if (!enabled) {
            return null;
        }
        StackTraceElement[] stack = Looper.getMainLooper().getThread().getStackTrace();
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement e : stack) {
            sb.append("at ").append(e).append('\n');
        }
        JSONObject json = new JSONObject();
        json.put("mainStackFromTrace", sb.toString());
        return json;
    }

    public static String describeAnrProcess(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.ProcessErrorStateInfo> list = am.getProcessesInErrorState();
        if (list == null) {
            return null;
        }
        for (ActivityManager.ProcessErrorStateInfo info : list) {
            if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                return AnrInfoFormatter.format(info);
            }
        }
        return null;
    }
}
