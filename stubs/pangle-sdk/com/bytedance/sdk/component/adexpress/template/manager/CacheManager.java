/* Stands for the Pangle SDK template cache's host link (com.bytedance.sdk.component.adexpress.template.manager
 * .CacheManager): the provider the host sets, which gives the context, the main-thread handler and the latest template
 * the ad server's settings name. Written from its caller TemplateCache. */
package com.bytedance.sdk.component.adexpress.template.manager;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.component.adexpress.model.TemplateNode;

public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private volatile Provider provider;

    public interface Provider {
        Context getContext();

        Handler getHandler();

        TemplateNode getLatestTemplate();
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public Provider getProvider() {
        return provider;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }
}
