// Stand-in for the Pangle SDK's own missing internals: makes the SDK's named key-value stores and
// tells where a store's file lies (written from its callers; SharedPreferences files).
package com.bytedance.sdk.openadsdk.ats;

import android.content.Context;

import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.io.File;

public final class PrefsFactory {
    private PrefsFactory() {
    }

    public static IntPrefStore createStore(String name) {
        return new IntPrefStore(name);
    }

    /** The SharedPreferences file of a store by its name. */
    public static File getPrefsFile(String name) {
        Context context = SdkContext.getContext();
        File dir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        return new File(dir, name + ".xml");
    }
}
