package com.quararo.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

import app.notify.progress.NotificationHelper;

/**
 * Receives the taps on NotificationHelper's download notifications. The intent carries the
 * notification's tag (its only text extra): once the download for that tag has finished, the
 * notification is cleared and the downloaded file is handed to the app that views its type.
 */
public class FileActionReceiver extends BroadcastReceiver {

    /** Authority of the file provider declared for these files (manifest, part internals2). */
    static String authority(Context context) {
        return context.getPackageName() + ".internals2.fileprovider";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String tag = textExtra(intent);
        if (tag == null) {
            return;
        }
        NotificationHelper helper = NotificationHelper.getInstance(context);
        File file = helper.getFile(tag);
        if (file == null || !file.exists()) {
            return;
        }
        helper.cancel(tag);
        String name = file.getName();
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri = FileProvider.getUriForFile(context, authority(context), file);
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(uri, type != null ? type : "*/*");
        view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(view);
    }

    private static String textExtra(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String) {
                return (String) value;
            }
        }
        return null;
    }
}
