/*
 * Keeps a process-wide plugin switch state, 1 or 2. The state is persisted in SharedPreferences,
 * loaded once when the class initializes, and defaults to 1 when nothing is stored. setState saves
 * and applies a new value. On a change from 2 to 1 it loads a pending plugin held in pluginManager
 * and pluginValues, then clears both so that the load happens once.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.sdk.openadsdk.core.PluginManager2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.dispatch.EventDispatcher;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import app.codec.strings.StringDecodeKt;

public class PluginSwitch {

    private static final AtomicInteger switchState;

    static {
        // Runs on first use of the class, so SdkContext.getContext() must already return a usable
        // context at that point.
        final SharedPreferences file = PluginPrefs.getSharedPreferences(SdkContext.getContext(), NativeStringDecoder.decodeString(new byte[]{}, 229), Context.MODE_PRIVATE);
        switchState = new AtomicInteger(file.getInt(StringDecodeKt.decodeString(new byte[]{}, 234), 1));
    }

    private static PluginManager2 pluginManager;
    private static PluginValueSet pluginValues;

    public static boolean isEnabled() {
        return switchState.get() == 1;
    }

    public static void setState(int val) {
        // Any other value is ignored without saving or changing the state.
        if (val != 1 && val != 2) return;
        // apply writes asynchronously, so the in-memory state below is updated before the write
        // reaches disk.
        PluginPrefs.getSharedPreferences(SdkContext.getContext(), StringDecodeKt.decodeString(new byte[]{}, 72), Context.MODE_PRIVATE).edit()
                .putInt(StringDecodeKt.decodeString(new byte[]{}, 60), val)
                .apply();
        final AtomicInteger holder = switchState;
        int prev = holder.get();
        holder.set(val);
        // A pending plugin is loaded only when the state switches from 2 back to 1
        if (prev != 2 || val != 1) return;
        // Nothing is loaded when no plugin is pending or the pending one already reports loaded.
        if (pluginManager == null || pluginManager.isLoaded()) return;
        try {
            // Entry 15 of the value set must hold a Function. A failure here or in load is logged
            // and the pending fields are kept, so a later switch from 2 to 1 tries again.
            final EventDispatcher dispatcher = new EventDispatcher(pluginValues.objectValue(15, Function.class));
            pluginManager.load(SdkContext.getContext(), pluginValues, dispatcher);
            pluginManager = null;
            pluginValues = null;
        } catch (Throwable e) {
            LogUtils.logError(StringDecodeKt.decodeString(new byte[]{}, 151), NativeStringDecoder.decodeString(new byte[]{}, 18), e);
        }
    }
}
