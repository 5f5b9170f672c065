/*
 * Singleton that, once started, runs a one-time ad-info load on the thread pool and also acts as a
 * key/value counter store. init gets the instance and queues fetchConfigAsync, whose task calls
 * runInit and then initOnce. In initOnce, the initialized flag's getAndSet lets loadAdInfo run
 * only on the first call, even when several queued tasks race. buildRequestInfo supplies the JSON
 * request body and onResult handles the reply. getCount and putCount send one setting name to
 * SettingsStore's country code and every other name to the preferences store named by getStoreKey.
 */
package com.bytedance.sdk.openadsdk.core.yq.config;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.openadsdk.ats.PrefsFactory;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ad.AdDataRequester;
import com.bytedance.sdk.openadsdk.core.ad.CounterStore;
import com.bytedance.sdk.openadsdk.core.ad.PitayaSupport;
import com.bytedance.sdk.openadsdk.core.ad.PluginRequest;
import com.bytedance.sdk.openadsdk.core.config2.SettingsStore;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class SdkConfigProvider extends AdDataRequester implements CounterStore {

  /**
   * volatile is needed for the double-checked locking in getInstance, so other threads never see a
   * half-built object.
   */
  private static volatile SdkConfigProvider instance;
  /**
   * Starts false; getAndSet(true) flips it atomically, so every call after the first finds true
   * and skips the load.
   */
  private AtomicBoolean initialized;

  private SdkConfigProvider() {
    this.initialized = new AtomicBoolean(false);
  }

  public static void init() {
    SdkConfigProvider.getInstance().fetchConfigAsync();
  }

  public static SdkConfigProvider getInstance() {
    if (instance == null) {
      synchronized (SdkConfigProvider.class) {
        if (instance == null) {
          instance = new SdkConfigProvider();
        }
      }
    }
    return instance;
  }

  public static void runInit(SdkConfigProvider sdkConfigProvider) {
    sdkConfigProvider.initOnce();
  }

  private void initOnce() {
    try {
      // The flag is set before loadAdInfo runs, so a load that throws is caught and dropped but
      // never retried.
      if (this.initialized != null && !this.initialized.getAndSet(true)) {
        loadAdInfo(SdkContext.getContext());
      }
    } catch (Throwable e) {
      e.getMessage();
    }
  }

  // 在线程池中执行一次性初始化
  public void fetchConfigAsync() {
    ThreadPool.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 148)) {
      @Override
      public void run() {
        SdkConfigProvider.runInit(SdkConfigProvider.this);
      }
    });
  }

  // 构建请求数据
  @Override
  public JSONObject buildRequestInfo(Context context) {
    JSONObject jo = new JSONObject();
    try {
      // A JSONException keeps whatever entries were already put; the method never returns null.
      jo.put(StringDecodeKt.decodeString(new byte[]{}, 92), NativeStringDecoder.decodeString(new byte[]{}, 25));
      jo.put(StringDecodeKt.decodeString(new byte[]{}, 187), 2);

      JSONObject extra = new JSONObject();
      jo.put(StringDecodeKt.decodeString(new byte[]{}, 142), extra);
    } catch (Exception e) {
      e.getMessage();
    }
    return jo;
  }

  // 开关打开时，通过反射读取返回对象的全部字段
  @Override
  public void onResult(int code, PluginRequest result) {
    if (!GlobalConfig.getInstance().isReflectReadEnabled()) {
      return;
    }

    try {
      // Each declared field of the data object is made accessible and read, and the values are
      // dropped; any exception, such as from null data, ends the loop silently.
      Field[] fileds = result.getData().getClass().getDeclaredFields();
      for (int i = 0; i < fileds.length; i++) {
        fileds[i].setAccessible(true);
        fileds[i].get(result.getData());
      }
    } catch (Exception e) {
    }
  }

  // 是否启用
  @Override
  public boolean isEnabled() {
    return PitayaSupport.isConfigFlagEnabled();
  }

  // 获取当前存储器名称
  @Override
  public String getStoreKey() {
    return NativeStringDecoder.decodeString(new byte[]{}, 178);
  }

  @Override
  public String getCount(String settingName) {
    // Null or empty names return an empty string without opening any store.
    if (TextUtils.isEmpty(settingName)) {
      return "";
    }
    // A case-insensitive match on this one name reads the country code from SettingsStore instead
    // of preferences.
    if (NativeStringDecoder.decodeString(new byte[]{}, 201).equalsIgnoreCase(settingName)) {
      return SettingsStore.getInstance().getCountryCode();
    } else {
      return PrefsFactory.createStore(getStoreKey()).getString(settingName, "");
    }
  }

  @Override
  public void putCount(String settingName, String value) {
    // A null or empty name makes the write a no-op.
    if (TextUtils.isEmpty(settingName)) {
      return;
    }
    if (StringDecodeKt.decodeString(new byte[]{}, 139).equalsIgnoreCase(settingName)) {
      SettingsStore.getInstance().setCountryCode(value);
    } else {
      PrefsFactory.createStore(getStoreKey()).putString(settingName, value);
    }
  }
}
