// Stand-in for the Pangle SDK's own missing internals: the task AppDownloadController starts (by this
// decompiled name) to fetch an ad's cached landing data before it hands on the click (its body is in no
// file; BaseAdRequest.load's twin branch asks the landing store, which keeps none here). It runs and finds
// nothing, so nothing is handed on.
package com.bytedance.sdk.openadsdk.core.appdownload;

import com.bytedance.sdk.component.threadpool.NamedRunnable;

import java.util.Map;

public class AppDownloadController$6 extends NamedRunnable {
    public AppDownloadController$6(AppDownloadController controller, String name, Map<String, Object> data) {
        super(name);
    }

    @Override
    public void run() {
    }
}
