/*
 * Static helpers around the plugin: two switches read from the plugin settings JSON, a debug-mode
 * check, and initPlugin. initPlugin passes a chain of host and device checks, then starts
 * whichever PluginCaller AutoService supplies and forwards its results to the given callback.
 */
package com.bytedance.sdk.openadsdk.core.ad;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config2.ConfigStore;
import com.bytedance.sdk.openadsdk.core.dispatch.ValueFunction;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.function.Function;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONObject;

public class PitayaSupport {

    /**
     * True only when the stored debug mode is exactly 1.
     */
    public static boolean isConfigFlagEnabled() {
        return ConfigStore.getInstance().getDebugMode() == 1;
    }

    /**
     * A missing settings JSON or a missing key both give false, since optInt falls back to 0 and
     * only 1 enables.
     */
    public static boolean isSettingOneEnabled() {
        org.json.JSONObject j = SdkContext.getSettings().getPluginConfig();
        if (j == null) {
            return false;
        }
        return j.optInt(StringDecodeKt.decodeString(new byte[]{}, 162), 0) == 1;
    }

    public static boolean isSettingTwoEnabled() {
        JSONObject settings = SdkContext.getSettings().getPluginConfig();
        if (settings == null) {
            return false;
        }
        return settings.optInt(NativeStringDecoder.decodeString(new byte[]{}, 141), 0) == 1;
    }

    /**
     * Stops quietly, without calling the callback, at the first failing check: plugin disabled in
     * SdkContext, the first host query not true, then both the second host query and the device
     * check not true.
     */
    public static void initPlugin(final Function<SparseArray<Object>, Object> callback) {
        final Function<SparseArray<Object>, Object> hostFunction = GlobalConfig.getInstance().getHostFunction();
        boolean hostInitEnabled = SdkContext.getInstance().isPluginEnabled();
        if (!hostInitEnabled) {
            return;
        }
        Object disabled = hostFunction.apply(CommonUtils.buildConfigForClass(6, Boolean.class)
                .put(0, NativeStringDecoder.decodeString(new byte[]{}, 252))
                .build());
        // A null answer counts as false, so initialization goes on only on an explicit true.
        if (disabled != null ? !((Boolean) disabled) : true) {
            return;
        }
        Object disabledHost = hostFunction.apply(CommonUtils.buildConfigForClass(7, Boolean.class)
                .put(0, StringDecodeKt.decodeString(new byte[]{}, 194))
                .build());
        // Either check is enough. For example, a null second answer still lets init go on if
        // DeviceInfo reports enabled.
        if ((disabledHost != null ? !((Boolean) disabledHost) : true)
                && !DeviceInfo.getInstance().isEnabled(hostFunction, false)) {
            return;
        }
        PluginCaller pluginCaller = AutoService.get(PluginCaller.class);
        if (pluginCaller != null) {
            // The wrapper passes the plugin's function id on as the code and copies the argument
            // array under key -99999979. It returns null whether or not a callback was given.
            pluginCaller.init(SdkContext.getContext(), new ValueFunction() {
                @Override
                public <T> T applyFunction(int functionId, PluginValueSet params, Class<T> type) {
                    if (callback != null) {
                        SparseArray<Object> args = params.objectValue(-99999979, SparseArray.class);
                        callback.apply(RequestBuilder.create()
                                .setCode(functionId)
                                .setType(Void.class)
                                .put(-99999979, args)
                                .build());
                    }
                    return null;
                }
            });
        }
    }
}
