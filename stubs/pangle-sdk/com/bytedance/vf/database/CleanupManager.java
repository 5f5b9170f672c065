// Stand-in for com.bytedance.vf.database.CleanupManager, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.vf.database;

import android.content.Context;

import java.io.File;

/** Removes the monitor's old log files at start-up. */
public class CleanupManager {
    private static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;
    private static final CleanupManager INSTANCE = new CleanupManager();

    public static CleanupManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        File dir = new File(context.getFilesDir(), "monitor_logs");
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File f : files) {
            if (now - f.lastModified() > MAX_AGE_MS) {
                f.delete();
            }
        }
    }
}
