/*
 * Forwards cache and lookup calls to an AssetConfigLoader2 obtained once, at construction, with
 * the context held by SdkManager's shared instance. Every method checks for a null helper first
 * and then answers false or an empty string without calling it. getSharedInstance casts whatever
 * SingletonBase.getInstance keeps for this class.
 */
package app.cache.wrapper;

import android.content.Context;

import app.ads.bridge.SdkManager;
import app.assets.config.AssetConfigLoader2;
import app.notify.singleton.SingletonBase;

public class CacheManager extends SingletonBase {
    public AssetConfigLoader2 cacheHelper = null;

    public CacheManager() {
        cacheHelper = AssetConfigLoader2.getInstance(SdkManager.sharedInstance().getContext());
    }

    public static CacheManager getSharedInstance() {
        return (CacheManager) getInstance(CacheManager.class);
    }

    public boolean checkCached(Context context, String key) {
        // The short-circuit keeps matchesAsset from being called when no helper was obtained.
        return cacheHelper != null && cacheHelper.matchesAsset(context, key);
    }

    public String getValue(String key) {
        return cacheHelper == null ? "" : cacheHelper.translate(key);
    }

    public String getText(String key, String value) {
        return cacheHelper == null ? "" : cacheHelper.findPartialValue(key, value);
    }

    public String getFlag(String key, boolean value) {
        return cacheHelper == null ? "" : cacheHelper.resolve(key, value);
    }

    public String getTriple(String first, String second, String third) {
        return cacheHelper == null ? "" : cacheHelper.findValue(first, second, third);
    }
}
