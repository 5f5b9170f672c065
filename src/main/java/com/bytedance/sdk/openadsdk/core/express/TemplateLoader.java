/*
 * Turns a list of ad models into render materials and has the material cache save each one through
 * the thread pool, reporting through a single result callback. Null models, models for which
 * AdExpressConfig.isDownloadAd is true and models with no material are skipped. If nothing is
 * left, the callback gets onFailure once. Otherwise the same callback object is passed to every
 * save, so it can be reached once per material rather than once per call.
 */
package com.bytedance.sdk.openadsdk.core.express;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.cache.MaterialCacheManager;
import com.bytedance.sdk.component.adexpress.material.config.ExpressSettings;
import com.bytedance.sdk.component.adexpress.render.model.RenderMaterial;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.openadsdk.core.config.AdExpressConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

public class TemplateLoader {
    public static void loadTemplates(List<AdModel2> list, final MaterialCacheManager.ResultCallback resultCallback) {
        // Without a callback there is nowhere to report a result, so no work is done and nothing
        // is signalled.
        if (resultCallback == null) {
            return;
        }
        if (list != null && list.size() > 0) {
            ArrayList<RenderMaterial> materials = new ArrayList<>();
            for (AdModel2 adModel : list) {
                if (adModel != null && !AdExpressConfig.isDownloadAd(adModel)) {
                    RenderMaterial adMaterial = AdExpressConfig.getAdMaterial(adModel);
                    if (adMaterial != null) {
                        materials.add(adMaterial);
                    }
                }
            }
            // Example: two models, one a download ad and one with no material, leave the list
            // empty, so onFailure fires once and no save is queued.
            if (materials.size() <= 0) {
                resultCallback.onFailure();
                return;
            }
            for (RenderMaterial material : materials) {
                String materialDomain = material.tag;
                final String id = material.id;
                final String url = material.url;
                final String md5 = material.checksum;
                final String version = material.version;
                final String data = material.data;
                // The config is looked up again for each material, and an empty string is used
                // when no config is present.
                String defaultDomain = ExpressSettings.getInstance().getConfig() != null
                        ? ExpressSettings.getInstance().getConfig().getDomain() : "";
                // A material's own tag takes priority, and a null or empty tag falls back to the
                // configured domain.
                final String domain = TextUtils.isEmpty(materialDomain) ? defaultDomain : materialDomain;
                // The fields are copied into final locals above so the runnable can capture them;
                // each save is handed to the thread pool, so this method can return before any
                // callback runs.
                ThreadPool.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 25)) {
                    @Override
                    public void run() {
                        MaterialCacheManager.getInstance().saveEntryWithCallback(id, url, md5, version, data, domain, resultCallback);
                    }
                }, 10);
            }
            return;
        }
        // A null or empty input list fails at once.
        resultCallback.onFailure();
    }
}
