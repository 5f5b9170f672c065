// Stand-in for the Pangle SDK's own missing internals: the download confirmation dialog (written from
// DownloadAdHelper): a plain alert with an OK button; the library's listener is not told (no download
// library here).
package com.bytedance.sdk.openadsdk.core.fc.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public final class DialogHelper {
    private DialogHelper() {
    }

    public static AlertDialog showDialog(Activity context, boolean isMobile, DownloadCallback callback) {
        if (context == null || context.isFinishing()) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setPositiveButton(android.R.string.ok, null).create();
        dialog.show();
        return dialog;
    }

    public static void showDialogAsync(final WeakReference<Context> contextRef, final boolean isMobile, final DownloadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Context context = contextRef == null ? null : contextRef.get();
            if (context instanceof Activity) {
                showDialog((Activity) context, isMobile, callback);
            }
        });
    }
}
