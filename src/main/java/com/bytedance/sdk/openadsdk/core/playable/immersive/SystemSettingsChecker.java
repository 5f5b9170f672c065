/*
 * Reads one integer system setting, chosen by the device manufacturer, and treats any non-zero
 * value as the immersive switch being on. isImmersiveSettingEnabled tests substrings of the
 * lowercased manufacturer name in a fixed order, so the first matching branch decides which Secure
 * or Global key is read. One branch answers false without reading, and unmatched makers fall back
 * to a default Global key. isSpecialVendor is a separate substring test that ImmersiveHelper uses
 * to skip its view-flag check.
 */
package com.bytedance.sdk.openadsdk.core.playable.immersive;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * 系统设置检测类
 */
public class SystemSettingsChecker {

    /**
     * 读取 Secure 设置中的开关值
     *
     * @return 开关值是否非 0
     */
    private static boolean isSecureFlagEnabled(Context context) {
        // A missing or non-integer setting returns the default 0, which reads as off.
        return Settings.Secure.getInt(context.getContentResolver(),
                NativeStringDecoder.decodeString(new byte[]{}, 145), 0x00000000) != 0x00000000;
    }

    /**
     * 读取 Global 设置中的开关值
     *
     * @return 开关值是否非 0
     */
    private static boolean isGlobalFlagEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(),
                StringDecodeKt.decodeString(new byte[]{}, 232), 0x00000000) != 0x00000000;
    }

    /**
     * 读取 Secure 设置中的另一开关值
     *
     * @return 开关值是否非 0
     */
    private static boolean isSecureFlagAlt(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(),
                StringDecodeKt.decodeString(new byte[]{}, 83), 0x00000000) != 0x00000000;
    }

    /**
     * 读取 Global 设置中的另一开关值
     *
     * @return 开关值是否非 0
     */
    private static boolean isGlobalFlagAlt(Context context) {
        return Settings.Global.getInt(context.getContentResolver(),
                NativeStringDecoder.decodeString(new byte[]{}, 223), 0x00000000) != 0x00000000;
    }

    /**
     * 全厂商沉浸式模式全局设置状态检测
     *
     * @return true 为开启沉浸式模式，false 为未开启
     */
    public static boolean isImmersiveSettingEnabled(Context context) {
        try {
            // 按厂商选择要读取的设置项
            String manufacturerName = Build.MANUFACTURER.toLowerCase();
            // Branch order matters: a name containing substrings from two branches is handled by
            // the earlier one.
            if (manufacturerName.contains(StringDecodeKt.decodeString(new byte[]{}, 7)) || manufacturerName.contains(NativeStringDecoder.decodeString(new byte[]{}, 47))) {
                return isGlobalFlagAlt(context);
            } else if (manufacturerName.contains(NativeStringDecoder.decodeString(new byte[]{}, 150))) {
                return isSecureFlagAlt(context);
            } else if (manufacturerName.contains(NativeStringDecoder.decodeString(new byte[]{}, 10))) {
                return isSecureFlagEnabled(context);
            } else if (manufacturerName.contains(NativeStringDecoder.decodeString(new byte[]{}, 72))
                    || manufacturerName.contains(StringDecodeKt.decodeString(new byte[]{}, 86))) {
                return isGlobalFlagEnabled(context);
            } else if (manufacturerName.contains(NativeStringDecoder.decodeString(new byte[]{}, 93))) {
                // This maker is reported as off without any setting being read.
                return false;
            }

            // 其余厂商读取默认设置项
            return isGlobalFlagLegacy(context);
        } catch (Throwable ignore) {
        }
        // Any exception from the name lookup or a settings read ends here and counts as off.
        return false;
    }

    /**
     * 读取 Global 设置中的默认开关值
     *
     * @return 开关值是否非 0
     */
    private static boolean isGlobalFlagLegacy(Context context) {
        // Fallback for makers no branch matched, with the same default-0 rule.
        return Settings.Global.getInt(context.getContentResolver(),
                NativeStringDecoder.decodeString(new byte[]{}, 116), 0x00000000) != 0x00000000;
    }

    /**
     * 检测是否为特殊厂商系统
     *
     * @return 是否为属于定制分支的相关手机
     */
    public static boolean isSpecialVendor() {
        String manufacturerName = Build.MANUFACTURER.toLowerCase();
        // True when any of six substrings appears; the one decoded with 93 is the same value that
        // makes isImmersiveSettingEnabled return false.
        return manufacturerName.contains(StringDecodeKt.decodeString(new byte[]{}, 154)) || manufacturerName.contains(StringDecodeKt.decodeString(new byte[]{}, 69)) || manufacturerName.contains(NativeStringDecoder.decodeString(new byte[]{}, 46)) || manufacturerName.contains(NativeStringDecoder.decodeString(new byte[]{}, 40)) || manufacturerName.contains(NativeStringDecoder.decodeString(new byte[]{}, 247)) || manufacturerName.contains(NativeStringDecoder.decodeString(new byte[]{}, 93));
    }
}
