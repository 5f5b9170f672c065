/*
 * Gathers device, app and SDK details into a JSON object, encrypts it and posts it without
 * blocking, then acts on the reply by loading plugins or, on a network failure, marking each
 * configured plugin with state 1007. One instance lives in a nested holder class and serves as the
 * runnable. schedule() hands it to the thread pool only while the device reports a connection.
 * Each run() builds a new request, body and callback. buildConfigJson embeds the per-plugin
 * configuration and adds a settings flag value to each entry.
 */
package com.bytedance.sdk.openadsdk.core.device;

import static com.natives.codec.strings.NativeStringDecoder.decodeString;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.network.callback.LoadCallback;
import com.bytedance.sdk.component.http.BaseDownloader;
import com.bytedance.sdk.component.http.RequestImpl;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.EncryptUtils;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.openadsdk.core.DeviceProfile;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkInfoManager;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdManager;
import com.bytedance.sdk.openadsdk.core.network.NetClientHolder;
import com.bytedance.sdk.openadsdk.core.f.SettingsFlags;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import strdecode.runtime.text.decode.impl.TextDecoder;

/**
 * 负责设备信息上报的任务类。
 */
public class DeviceInfoTask extends NamedRunnable {

    /**
     * Private, so the only instance is the one in InstanceHolder. The runnable's name is the
     * string returned by decodeString.
     */
    private DeviceInfoTask() {
        super(decodeString(new byte[]{}, 14));
    }

    public static DeviceInfoTask getInstance() {
        return DeviceInfoTask.InstanceHolder.getInstance();
    }

    /**
     * Putting the instance in a nested class delays construction until getInstance first touches
     * it, and class initialisation runs that construction once.
     */
    public static class InstanceHolder {
        private static final DeviceInfoTask instance = new DeviceInfoTask();

        public static DeviceInfoTask getInstance() {
            return instance;
        }
    }

    /**
     * 执行设备信息上报任务。
     */
    @Override
    public void run() {
        // The body is the encrypted result of buildDeviceInfo(), so the payload is rebuilt on
        // every run with the current time and hash.
        RequestImpl request = NetClientHolder.getInstance().getClient().createRequest();
        request.setUrl(AdRouteUtils.encodeUrlParams(decodeString(new byte[]{}, 158)));
        request.addHeader(TextDecoder.decodeText(new byte[]{}, 64), AdRouteUtils.getUserAgentOrLoad());
        JSONObject deviceInfo = buildDeviceInfo();
        request.setJsonBody(EncryptUtils.encrypt(deviceInfo));
        // Both callback branches swallow their exceptions, so a malformed reply or config fails
        // without any report.
        request.enqueue(new LoadCallback() {
            @Override
            public void onResponse(BaseDownloader baseDownloader, CacheResponse cacheResponse) {
                JSONObject jSONObject;
                // Only a successful response with a non-empty body is parsed. Other replies are
                // dropped without notifying plugins, unlike onFailure.
                if (cacheResponse != null && cacheResponse.isSuccess() && !TextUtils.isEmpty(cacheResponse.getBody())) {
                    try {
                        jSONObject = new JSONObject(cacheResponse.getBody());
                        int optInt = jSONObject.optInt(decodeString(new byte[]{}, 75));
                        // Status 3 is the only value acted on. The named field is decrypted and
                        // parsed as JSON, and its array goes to PluginCacheManager.loadPlugins. An
                        // empty decryption result skips loading.
                        if (optInt == 3) {
                            String decrypted = EncryptUtils.decrypt(jSONObject.optString(TextDecoder.decodeText(new byte[]{}, 115)));
                            if (!TextUtils.isEmpty(decrypted)) {
                                JSONObject jSONObject2 = new JSONObject(decrypted);
                                PluginCacheManager.getInstance().loadPlugins(jSONObject2.optJSONArray(decodeString(new byte[]{}, 20)));
                            }
                        }
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void onFailure(BaseDownloader baseDownloader, IOException iOException) {
                try {
                    // Every top-level key of the global config is treated as a plugin name and
                    // given state 1007. A null config throws inside the try and is ignored.
                    JSONObject pluginConfigs = GlobalConfig.get().getConfigJson();
                    Iterator<String> keys = pluginConfigs.keys();
                    while (keys.hasNext()) {
                        PluginCacheManager.getInstance().notifyPluginState(keys.next(), 1007);
                    }
                } catch (Throwable th) {
                }
            }
        });
    }

    /**
     * Returns without doing anything when offline, so nothing is queued and no failure state
     * reaches the plugins.
     */
    public void schedule() {
        if (!AppStateUtils.isConnected(SdkContext.getContext())) {
            return;
        }
        ThreadPool.execute(this);
    }

    /**
     * All puts share one try block. If any getter or put throws, the remaining fields are missing,
     * yet the partial object is still returned and sent.
     */
    private JSONObject buildDeviceInfo() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(TextDecoder.decodeText(new byte[]{122, 97, 122, 72, 114, 103, 61, 61, 10}, 113), DeviceIdManager.getDeviceId(false));
            jSONObject.put(decodeString(new byte[]{}, 186), AppStateUtils.getNetworkType(SdkContext.getContext()));
            jSONObject.put(decodeString(new byte[]{}, 165), 1);
            jSONObject.put(TextDecoder.decodeText(new byte[]{}, 242), Build.VERSION.SDK_INT);
            jSONObject.put(TextDecoder.decodeText(new byte[]{}, 200), SdkConstants.SDK_VERSION);
            jSONObject.put(TextDecoder.decodeText(new byte[]{}, 27), decodeString(new byte[]{}, 108));
            jSONObject.put(decodeString(new byte[]{}, 171), AdRouteUtils.getPackageName());
            jSONObject.put(decodeString(new byte[]{}, 39), AdRouteUtils.getCachedVersionName());
            jSONObject.put(TextDecoder.decodeText(new byte[]{}, 174), AdRouteUtils.getCachedVersionCode());
            jSONObject.put(decodeString(new byte[]{}, 234), Build.MANUFACTURER);
            // Seconds since the epoch. The same value goes into the timestamp field and the hashed
            // string, so the server can recompute the hash.
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            String appId = com.bytedance.sdk.openadsdk.core.GlobalConfig.get().getAppIdValue();
            jSONObject.put(TextDecoder.decodeText(new byte[]{}, 8), currentTimeMillis);
            jSONObject.put(decodeString(new byte[]{}, 198), appId);
            // The hashed string is appId + seconds + SDK version. For example, appId "123", 1000
            // seconds and version "1.0" give "12310001.0". A null appId hashes the empty string.
            String concat = appId != null ? appId.concat(String.valueOf(currentTimeMillis)).concat(SdkConstants.SDK_VERSION) : "";
            jSONObject.put(TextDecoder.decodeText(new byte[]{}, 225), HashUtils.hash(concat));
            jSONObject.put(decodeString(new byte[]{}, 235), SdkConstants.versionCode);
            jSONObject.put(decodeString(new byte[]{}, 182), SdkInfoManager.getInstance().getStatus());
            jSONObject.put(TextDecoder.decodeText(new byte[]{}, 168), DeviceProfile.getSystemInfo());
            jSONObject.put(decodeString(new byte[]{}, 58), 1);
            // The first entry is the device's preferred ABI. An empty array would throw here and
            // cut off every field after it.
            jSONObject.put(decodeString(new byte[]{}, 231), Build.SUPPORTED_ABIS[0]);
            jSONObject.put(TextDecoder.decodeText(new byte[]{}, 141), buildConfigJson());
            jSONObject.put(decodeString(new byte[]{}, 163), com.bytedance.sdk.openadsdk.core.GlobalConfig.get().isSwitchEnabled() ? 1 : 0);
        } catch (Throwable th) {
        }
        return jSONObject;
    }

    /**
     * Copies each non-empty key of the global plugin config into a new object and returns an empty
     * object when that config is null.
     */
    private JSONObject buildConfigJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject pluginConfigs = com.bytedance.sdk.openadsdk.core.GlobalConfig.get().getConfigJson();
        // Read once before the loop, so one setting applies to every key.
        boolean remapTag = SdkContext.getSettings().isPluginTagRemapEnabled();
        if (pluginConfigs != null) {
            Iterator<String> keys = pluginConfigs.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                if (!TextUtils.isEmpty(next)) {
                    JSONObject optJSONObject = pluginConfigs.optJSONObject(next);
                    if (optJSONObject != null) {
                        // Each entry that is a JSON object gets the flag value that SettingsFlags
                        // holds for the same key.
                        SettingsFlags flags = com.bytedance.sdk.openadsdk.core.GlobalConfig.get().getSettingsFlags();
                        optJSONObject.put(TextDecoder.decodeText(new byte[]{}, 6), flags.getValueByKey(next));
                    }
                    // When remapping is on, one particular key is stored under
                    // PluginCacheManager.getPluginStatusTag() instead of its own name. putOpt
                    // skips null values, so keys whose value is not a JSON object are left out.
                    if (remapTag && next.equals(TextDecoder.decodeText(new byte[]{}, 216))) {
                        jSONObject.putOpt(PluginCacheManager.getPluginStatusTag(), optJSONObject);
                    } else {
                        jSONObject.putOpt(next, optJSONObject);
                    }
                }
            }
        }
        return jSONObject;
    }
}
