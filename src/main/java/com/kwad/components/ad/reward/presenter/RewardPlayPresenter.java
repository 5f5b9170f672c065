/*
 * On bind, requests aggregated scene ads when the local ad cache is enabled and the template has a
 * scene, then relays the loader's results to the callbacks registered on callerContext. Loaded
 * results are cached and forwarded only when the first template should be cached. Errors and
 * request counts are forwarded in every case.
 */
package com.kwad.components.ad.reward.presenter;

import androidx.annotation.Nullable;

import com.kwad.components.core.loader.SplashSkipPresenter;
import com.kwad.components.core.loader.SceneAdLoader;
import com.kwad.sdk.core.local.LocalAdCache;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public final class RewardPlayPresenter extends RewardBasePresenter implements SceneAdLoader.LoadCallback {

    @Override
    public final void onBind() {
        super.onBind();
        boolean enabled = LocalAdCache.isEnabled();
        CommonUtils.logBoolMessage(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 175)), enabled,
                StringDecodeKt.decodeString(new byte[]{}, 79));
        SceneImpl scene = this.mAdTemplate.mAdScene;
        // A missing scene or a disabled cache means no load starts, so no callback ever fires.
        if (scene != null && enabled) {
            SceneAdLoader.loadAggregation(scene, this);
        }
    }

    @Override
    public final void onTemplatesLoaded(@Nullable List<SplashSkipPresenter> items) {
        // A null or empty list stores nothing and tells no callback.
        if (items == null || items.size() == 0) {
            return;
        }
        Logger.d(NativeStringDecoder.decodeString(new byte[]{}, 145), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 182))
                .append(items.size()).toString());
        // Only the first template decides whether to cache and supplies the cache key and data,
        // yet the whole list is forwarded.
        AdTemplate template = items.get(0).getAdTemplate();
        boolean isDownloadAd = AdInfoHelper.shouldCache(template);
        // The callback list may be null; caching still happens in that case, but nothing is
        // forwarded.
        List<SceneAdLoader.LoadCallback> findCallbacks = callerContext.getLoadCallbacks();
        if (isDownloadAd) {
            String adInfoStr = AdInfoHelper.getCacheKey(template);
            String imp = AdInfoHelper.getCacheData(template);
            LocalAdCache.save(adInfoStr, imp);
            if (findCallbacks != null) {
                for (SceneAdLoader.LoadCallback callback : findCallbacks) {
                    callback.onTemplatesLoaded(items);
                }
            }
        }
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        // Forwarded whether or not anything was cached, unlike onTemplatesLoaded.
        List<SceneAdLoader.LoadCallback> findCallbacks = callerContext.getLoadCallbacks();
        if (findCallbacks != null) {
            for (SceneAdLoader.LoadCallback callback : findCallbacks) {
                callback.onError(errorCode, errorMsg);
            }
        }
    }

    @Override
    public final void onRequestResult(int count) {
        List<SceneAdLoader.LoadCallback> findCallbacks = callerContext.getLoadCallbacks();
        if (findCallbacks != null) {
            for (SceneAdLoader.LoadCallback callback : findCallbacks) {
                callback.onRequestResult(count);
            }
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
