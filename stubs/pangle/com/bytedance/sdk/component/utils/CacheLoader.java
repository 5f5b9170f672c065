// Stand-in for outside code the Pangle SDK's vendor refresh drives (core/refresh): a device maker's
// service that the SDK loads on the devices its settings name, then releases (written from its
// callers). No maker's service is present here: a load never succeeds and no listener is told.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class CacheLoader {
    private Listener listener;

    public CacheLoader(Context context, int type, Object options) {
    }

    /** Loads the service; false: none on this device. */
    public boolean load(int flags) {
        return false;
    }

    public void release(int flags) {
        listener = null;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onLoaded();
    }
}
