// Stand-in for com.bytedance.sdk.component.utils.ChannelReader, a part of the Pangle SDK that this tree lacks; written from its callers.
// The distribution channel that the SDK reads from the app's manifest meta-data; none here unless the
// app names one.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ChannelReader {
    private ChannelReader() {
    }

    public static String readChannel(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("channel");
                return channel == null ? null : String.valueOf(channel);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
