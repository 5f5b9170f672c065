/* Stands for the Pangle SDK material cache's host link (com.bytedance.sdk.component.adexpress.template.config
 * .CacheManager): the adapter and context the host sets (none until set). Written from MaterialCacheManager. */
package com.bytedance.sdk.component.adexpress.template.config;

import android.content.Context;

public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private volatile CacheAdapter adapter;
    private volatile Context context;

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public CacheAdapter getAdapter() {
        return adapter;
    }

    public Context getContext() {
        return context;
    }

    public void init(Context context, CacheAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }
}
