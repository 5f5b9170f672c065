/*
 * Stands for the Kuaishou ad SDK's pending intent helpers (com.kwad.sdk.utils.PendingIntentUtils), an SDK internal
 * not in this tree: open an installed app, install a downloaded file, or send a broadcast, each as an immutable
 * pending intent under the task's id (null when there is nothing to open).
 */
package com.kwad.sdk.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class PendingIntentUtils {
    private PendingIntentUtils() {
    }

    public static PendingIntent getLaunchIntent(Context context, String packageName, int id) {
        Intent intent = packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        return intent == null ? null : PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent getInstallIntent(Context context, File file, int id, boolean requestInstallPermission) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent getBroadcastIntent(Context context, int id, Intent intent) {
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
