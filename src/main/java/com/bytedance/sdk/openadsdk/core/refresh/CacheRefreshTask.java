/*
 * Runs a one-shot cache refresh in the background once enough time has passed. refreshIfExpired
 * compares the time since the stored delay stamp with the interval from RefreshBase. If that
 * interval is exceeded, it posts a task that loads the cache, records the outcome through
 * recordRefresh and releases the loader.
 */
package com.bytedance.sdk.openadsdk.core.refresh;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.utils.CacheLoader;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.vendor.VendorConfig;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.codec.text.cipher.StringCipher;

import org.json.JSONObject;

public class CacheRefreshTask extends RefreshBase {
  public void refreshIfExpired(JSONObject config, int loadType) {
    int refreshIntervalMs = getRefreshInterval(loadType);
    long delayTime = VendorConfig.getInstance().getDelayMs();
    long timeSinceLastRefresh = System.currentTimeMillis() - delayTime;
    // With no refresh config the interval is -1, so any elapsed time of zero or more passes this
    // check.
    if (timeSinceLastRefresh > refreshIntervalMs) {
      // The load and release run on a pool thread through ThreadUtils, not on the caller's thread.
      ThreadUtils.execute(new NamedRunnable(StringCipher.decodeString(new byte[]{}, 76)) {
        @Override
        public void run() {
            CacheRefreshTask.prepareFrom(CacheRefreshTask.this);
        }
      });
    }
  }

  // Records the load result and releases the loader at once; nothing is handed back.
  private CacheLoader prepareCache(){
    CacheLoader mCache = new CacheLoader(SdkContext.getContext(), 1, GlobalConfig.getInstance().getLoaderOptions());
    boolean hasCache = mCache.load(0);
    // Records state 1 when load(0) reports a cache and 0 otherwise, together with the current time
    // and a zero retry stamp.
    recordRefresh(hasCache ? 1 : 0, System.currentTimeMillis(), 0L);
    // A failure on release is swallowed, so the state already recorded stands.
    try {
      mCache.release(0);
    } catch (Exception ignored) {
    }
    return null;
  }
  public static CacheLoader prepareFrom(CacheRefreshTask refreshTask) {

    return refreshTask.prepareCache();
  }
}
