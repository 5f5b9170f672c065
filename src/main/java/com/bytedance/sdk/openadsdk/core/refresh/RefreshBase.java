/*
 * Shared helpers for refresh tasks. They pick a refresh interval from the refresh config by load
 * type, read the retry delay, and store state and timings in the VendorConfig singleton.
 */
package com.bytedance.sdk.openadsdk.core.refresh;

import com.bytedance.sdk.openadsdk.core.vendor.VendorConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.codec.text.cipher.StringCipher;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public abstract class RefreshBase {
  /**
   * Load types 0 and 1 read one config key and types 2 and 3 another. A missing key yields 0,
   * while a null config or any other type yields -1. Example: a stored 90000000 ms is cut to
   * 86400000.
   */
  public int getRefreshInterval(int loadWay) {
    int refreshInterval = -1;
    JSONObject config = SdkContext.getSettings().getRefreshConfig();
    if (config != null) {
      if (isPrimaryType(loadWay)) {
        refreshInterval = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 108), 0);
      } else if (isSecondaryType(loadWay)) {
        refreshInterval = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 144), 0);
      }
    }
    // capped at one day
    if(refreshInterval>86400000){
      refreshInterval=86400000;
    }
    return refreshInterval;
  }

  /**
   * Writes the state before the timing pair. Callers pass either a load time with a zero retry
   * stamp, or zero with a retry time.
   */
  public void recordRefresh(int state, long timestamp, long retryTimestamp) {
    VendorConfig config = VendorConfig.getInstance();

    config.setState(state);

    config.setTiming(timestamp, retryTimestamp);
  }

  /**
   * Falls back to 200 ms both when the config is null and when its key is absent.
   */
  public int getRetryDelay(JSONObject config) {
    int retryDelay = 200;
    if (config != null) {
      retryDelay = config.optInt(StringCipher.decodeString(new byte[]{}, 64), 200);
    }
    return retryDelay;
  }

  public boolean isSecondaryType(int loadWay) {
    return loadWay == 2 || loadWay == 3;
  }

  public boolean isPrimaryType(int loadWay) {
    return loadWay == 0 || loadWay == 1;
  }
}
