/*
 * Sends commands to the download service by starting it with an intent that carries an integer
 * action code and a string. Start uses code 1 and adds a download request, pause uses 2, and
 * install uses 4 and adds a second string. Each method builds its own intent and catches any
 * exception from startService. Only start prints the stack trace, so a failed pause or install
 * leaves nothing beyond the debug log written before the attempt.
 */
package com.kwad.sdk.download;

import android.content.Context;
import android.content.Intent;

import com.guard.strings.codec.StringDecoder;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.Logger;

import shield.runtime.strings.codec.core.StringCodec;

public final class DownloadServiceStarter {
    public static void pause(Context context, String str) {
        Logger.d(StringDecoder.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 232));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 95), 2);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 37), str);
            // startService can throw, for example an IllegalStateException when the app may not
            // start a background service. The empty catch then turns pause into a silent no-op.
            context.startService(intent);
        } catch (Exception e) {
        }
    }

    public static void start(Context context, String str, DownloadTask.DownloadRequest downloadRequest) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 185), 1);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 74), str);
            // The request is added through one of putExtra's Serializable or Parcelable overloads,
            // so the request type must implement one of them.
            intent.putExtra(StringCodec.decode(new byte[]{}, 65), downloadRequest);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void install(Context context, String str, String str2) {
        Logger.d(StringDecoder.decode(new byte[]{}, 71), StringDecoder.decode(new byte[]{}, 2));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 44), 4);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 201), str);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 85), str2);
            context.startService(intent);
        } catch (Exception e) {
        }
    }
}
