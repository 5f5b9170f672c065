/*
 * Looks up Android resource ids by name in the app's own package, each under one of three decoded
 * resource type names. The first Context passed fills static caches of the Resources and the
 * package name, and every later call reuses them whatever Context it is given.
 */
package com.bytedance.adsdk.ugeno.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import com.natives.codec.strings.NativeStringDecoder;

public final class ResourceIds {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static String packageNameCache;
    private static Resources resources;

    public static int getPrimaryTypeId(Context context, String str) {
        return getIdentifier(context, str, NativeStringDecoder.decodeString(new byte[]{}, 115));
    }

    public static int getSecondaryTypeId(Context context, String str) {
        return getIdentifier(context, str, NativeStringDecoder.decodeString(new byte[]{}, 154));
    }

    private static String packageName(Context context) {
        // Cached on the first call, so any later context's package name is ignored.
        if (packageNameCache == null) {
            packageNameCache = context.getPackageName();
        }
        return packageNameCache;
    }

    private static int getIdentifier(Context context, String name, String defType) {
        if (resources == null) {
            resources = context.getResources();
        }
        // Resources.getIdentifier returns 0 when no resource of that name and type exists.
        return resources.getIdentifier(name, defType, packageName(context));
    }

    public static int getId(Context context, String str) {
        return getIdentifier(context, str, NativeStringDecoder.decodeString(new byte[]{}, 229));
    }
}
