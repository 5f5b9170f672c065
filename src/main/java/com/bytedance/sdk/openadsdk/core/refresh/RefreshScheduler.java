/*
 * Drives a refresh through a handler on the worker looper. When the interval has passed,
 * checkAndRefresh loads a cache, clears pending messages and posts message 1. Message 1 attaches a
 * load listener and schedules message 2 after the retry delay. Whichever fires first decides the
 * outcome: the listener records state 1 and cancels message 2, while message 2 releases the cache
 * and records state 3. The cache field carries the loader between these steps.
 */
package com.bytedance.sdk.openadsdk.core.refresh;

import android.os.Message;

import com.bytedance.sdk.component.utils.CacheLoader;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadHandle;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.vendor.VendorConfig;
import com.codec.text.cipher.StringCipher;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class RefreshScheduler extends RefreshBase implements ThreadHandle.Callback2 {
  /**
   * Null when the last load found nothing, which makes message 1 a no-op.
   */
  private CacheLoader cache;

  private final ThreadHandle handler = new ThreadHandle(HandlerHolder.getWorkerHandler().getLooper(), this);


  public void scheduleRefresh(JSONObject config, int loadType) {
    int refreshIntervalMs = getRefreshInterval(loadType);
    // Load types outside 0 to 3 match neither branch, so no refresh happens for them.
    if (isPrimaryType(loadType)) {
      checkAndRefresh(config, VendorConfig.getInstance().getDelayMs(), refreshIntervalMs);
    } else if (isSecondaryType(loadType)) {
      checkAndRefresh(config, VendorConfig.getInstance().getDurationMs(), refreshIntervalMs);
    }
  }

  private void checkAndRefresh(JSONObject config, long lastTime, long refreshIntervalMs) {
    long delta = System.currentTimeMillis() - lastTime;
    if (delta > refreshIntervalMs) {
      // The load runs on the caller's thread, and only message handling moves to the worker
      // looper. Clearing the queue first drops any earlier start or timeout before the new
      // attempt.
      cache = loadCache();
      handler.removeCallbacksAndMessages(null);
      handler.sendEmptyMessage(1);
    }
  }

  private CacheLoader loadCache() {
    CacheLoader caches = new CacheLoader(SdkContext.getContext(), 1, GlobalConfig.getInstance().getLoaderOptions());
    boolean hasCache = caches.load(0);
    LogUtils.debug(StringDecodeKt.decodeString(new byte[]{}, 60), StringCipher.decodeString(new byte[]{}, 47) + hasCache);
    // A failed load records state 0 and releases the loader at once, and returning null keeps
    // handleMessage from using it.
    if (!hasCache) {
      recordRefresh(0, System.currentTimeMillis(), 0L);
      caches.release(0);
      caches = null;
    }
    return caches;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        if (cache == null) return;
        cache.setListener(new CacheLoader.Listener() {
          @Override
          public void onLoaded() {
            recordRefresh(1, System.currentTimeMillis(), 0L);

            if (getHandler(RefreshScheduler.this) != null) {
              // Removing every message here is what cancels the pending timeout message 2.
              getHandler(RefreshScheduler.this).removeCallbacksAndMessages(null);
            }
            if (getCache(RefreshScheduler.this) != null) {
              getCache(RefreshScheduler.this).release(0);
            }
          }
        });
        JSONObject json = SdkContext.getSettings().getRefreshConfig();
        int retryDelay = getRetryDelay(json);
        // Message 2 fires as a timeout when the loader does not report back in time
        handler.sendEmptyMessageDelayed(2, retryDelay);
        break;
      case 2:
        if (cache != null) {
          cache.release(0);
        }
        // A zero load time paired with a current retry stamp marks the attempt as timed out.
        recordRefresh(3, 0, System.currentTimeMillis());
        break;
    }
  }

  public static CacheLoader getCache(RefreshScheduler refreshScheduler) {

    return refreshScheduler.cache;
  }

  public static ThreadHandle getHandler(RefreshScheduler refreshScheduler) {

    return refreshScheduler.handler;
  }
}
