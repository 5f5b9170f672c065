/*
 * Holds the host package name and a storage key built from it as static state. The field
 * initializer runs before the static block, which builds the key from a prefix, the name and a
 * suffix. refreshPackageName then overwrites both once ProviderPrefs yields a context.
 */
package com.bytedance.sdk.component.cache2;

import android.content.Context;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.builder.decode.BuilderStringDecoder;
import app.codec.strings.decode.core.StringDecoder;

public class AppPackageConfig {
    public static String packageName = NativeStringDecoder.decodeString(new byte[]{}, 58);
    public static String storageKey;

    static {
        StringBuilder builder = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 172));
        builder.append(packageName);
        storageKey = BuilderStringDecoder.decodeAppending(new byte[]{}, 225, builder);
        refreshPackageName();
    }

    /**
     * With no context it leaves the earlier name and key untouched, so the values built in the
     * static block stay in place until a later call finds a context.
     */
    public static void refreshPackageName() {
        Context context = ProviderPrefs.getContext();
        if (context != null) {
            packageName = context.getPackageName();
            StringBuilder builder = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 9));
            builder.append(packageName);
            storageKey = BuilderStringDecoder.decodeAppending(new byte[]{}, 199, builder);
        }
    }
}
