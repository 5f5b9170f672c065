// Stand-in for the Pangle SDK's own missing internals: the start-up work that runs once the
// settings are synced (written from its callers: it records the context it was started with,
// once; nothing else runs at start-up under this stand-in).
package com.bytedance.sdk.openadsdk.core.startup;

import android.content.Context;

public final class StartupInitializer {
    private static final StartupInitializer INSTANCE = new StartupInitializer();
    private volatile Context context;

    public static StartupInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
        }
    }

}
