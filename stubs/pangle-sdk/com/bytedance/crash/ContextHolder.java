// Stand-in for com.bytedance.crash.ContextHolder, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bytedance.activitystats.device.StackTraces;

/** Keeps the app context and records the last crash in the monitor's preferences. */
public class ContextHolder implements CrashCallback {
    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldHandle(Throwable error) {
        return error != null;
    }

    @Override
    public void handleCrash(long time, Thread thread, Throwable error) {
        SharedPreferences prefs = context.getSharedPreferences("monitor_crash", Context.MODE_PRIVATE);
        prefs.edit()
                .putLong("time", time)
                .putString("thread", thread == null ? null : thread.getName())
                .putString("stack", Log.getStackTraceString(error))
                .commit();
    }
}
