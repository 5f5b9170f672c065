// Stand-in for the Pangle SDK's own missing internals: the root folder of the SDK's plug-in files
// (written from web.WebResourceInterceptor, which keeps its page caches under it): the app's files
// folder.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

public final class PluginStorage {
    private PluginStorage() {
    }

    public static File getRootDir(Context context) {
        return context.getFilesDir();
    }
}
