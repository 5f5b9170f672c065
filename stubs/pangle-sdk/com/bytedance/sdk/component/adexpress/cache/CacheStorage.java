/* Stands for the Pangle SDK template cache's storage root (com.bytedance.sdk.component.adexpress.cache.CacheStorage):
 * the host context's cache folder. Written from its caller TemplateCache. */
package com.bytedance.sdk.component.adexpress.cache;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.template.manager.CacheManager;

import java.io.File;

public final class CacheStorage {
    private CacheStorage() {
    }

    public static File getRootDir() {
        CacheManager.Provider provider = CacheManager.getInstance().getProvider();
        Context context = provider != null ? provider.getContext() : null;
        if (context == null) {
            context = AdContextProvider.getContext();
        }
        return context.getCacheDir();
    }
}
