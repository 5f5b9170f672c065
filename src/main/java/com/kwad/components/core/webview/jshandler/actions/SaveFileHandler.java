/*
 * Saves a file sent by the page. Decoding and writing happen on a background task, and the outcome
 * is reported on the UI thread. The JSON argument's encoded field is split by SaveParams into a
 * name part and a Base64 data part. The write result maps to success, code -1 for FAIL, -2 for any
 * other non-success result, or -3 for anything thrown. The context is held weakly; if it is gone
 * the request is dropped without a callback.
 */
package com.kwad.components.core.webview.jshandler.actions;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.crypto.Base64Codec;
import com.kwad.sdk.core.local.LocalWriteResult;
import com.kwad.sdk.core.local.LocalWriter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public final class SaveFileHandler implements WebViewHandler {
    private final WeakReference<Context> contextRef;
    /**
     * Static formatter shared by all instances; it timestamps the last argument passed to the
     * writer, with a decoded pattern.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecodeKt.decodeString(new byte[]{}, 73));

    @KsJson
    public static class SaveParams extends ResponseModel {
        private byte[] bytes;
        public String encoded;
        private String fileName;

        public final byte[] getBytes() {
            return this.bytes;
        }

        public final String getFileName() {
            return this.fileName;
        }

        // The first part may carry the file name, the second part is decoded into the file bytes.
        @Override
        public void afterParseJson(@Nullable JSONObject json) {
            super.afterParseJson(json);
            // A null encoded makes split throw; inside handle that surfaces as error -3.
            String[] parts = this.encoded.split(StringDecodeKt.decodeString(new byte[]{}, 238));
            // With fewer than two parts, both fileName and bytes stay null, and those nulls reach
            // the writer.
            if (parts.length >= 2) {
                String str = parts[0];
                // If the first part lacks the decoded prefix, fileName stays null while the bytes
                // are still decoded.
                if (str.startsWith(StringDecodeKt.decodeString(new byte[]{}, 243))) {
                    this.fileName = str.substring(5);
                }
                // Only the second part is decoded; any parts after it are ignored.
                this.bytes = Base64Codec.getDecoder().decode(parts[1]);
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecodeKt.decodeString(new byte[]{}, 7);
    }

    @Override
    public final void onDestroy() {
    }

    public SaveFileHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public final void handle(final String str, @NonNull final WebViewCallback webViewCallback) {
        // The context is read once on the calling thread and captured, so the task holds it
        // strongly until it finishes.
        final Context context = this.contextRef.get();
        if (context != null) {
            TaskExecutor.execute(new Runnable() {

                @Override
                public final void run() {
                    try {
                        SaveParams saveParams = new SaveParams();
                        saveParams.parseJson(new JSONObject(str));
                        Logger2.d(NativeStringDecoder.decodeString(new byte[]{}, 2), NativeStringDecoder.decodeString(new byte[]{}, 233) + saveParams.getFileName());
                        LocalWriteResult result = LocalWriter.write(context, saveParams.getFileName(), saveParams.getBytes(), NativeStringDecoder.decodeString(new byte[]{}, 206) + SaveFileHandler.getDateFormat().format(new Date()));
                        // Success returns at once, so each request produces exactly one callback.
                        if (LocalWriteResult.SUCCESS.equals(result)) {
                            SaveFileHandler.invokeSuccess(SaveFileHandler.this, webViewCallback);
                            return;
                        }
                        // Any result other than SUCCESS or FAIL falls to code -2.
                        boolean failed = LocalWriteResult.FAIL.equals(result);
                        if (failed) {
                            SaveFileHandler.invokeError(SaveFileHandler.this, webViewCallback, NativeStringDecoder.decodeString(new byte[]{}, 7), -1);
                        } else {
                            SaveFileHandler.invokeError(SaveFileHandler.this, webViewCallback, StringDecodeKt.decodeString(new byte[]{}, 99), -2);
                        }
                    } catch (Throwable throwable) {
                        // JSON, Base64 and writer errors all land here as -3, with the throwable's
                        // message appended to a decoded text.
                        SaveFileHandler.invokeError(SaveFileHandler.this, webViewCallback, NativeStringDecoder.decodeString(new byte[]{}, 223) + throwable.getMessage(), -3);
                    }
                }
            });
        }
    }

    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    /**
     * Logs, then posts onSuccess(null) to the UI thread; the null check inside the posted task
     * skips a missing callback.
     */
    private void callSuccess(final WebViewCallback webViewCallback) {
        Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 156), StringDecodeKt.decodeString(new byte[]{}, 85) + webViewCallback);
        HandlerUtils.runOnUiThread(new Runnable() {

            @Override
            public final void run() {
                WebViewCallback callback = webViewCallback;
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    /**
     * Same pattern as callSuccess, but forwards the code and message to onError on the UI thread.
     */
    private void callError(final WebViewCallback webViewCallback, final String str, final int code) {
        Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 41), StringDecodeKt.decodeString(new byte[]{}, 139) + str);
        HandlerUtils.runOnUiThread(new Runnable() {

            @Override
            public final void run() {
                WebViewCallback callback = webViewCallback;
                if (callback != null) {
                    callback.onError(code, str);
                }
            }
        });
    }

    /**
     * Static entry points that let the anonymous background task call the private reporting
     * methods of the given handler.
     */
    public static void invokeError(SaveFileHandler saveFileHandler, WebViewCallback webViewCallback, String str, int code) {
        saveFileHandler.callError(webViewCallback, str, code);
    }

    public static void invokeSuccess(SaveFileHandler saveFileHandler, WebViewCallback webViewCallback) {
        saveFileHandler.callSuccess(webViewCallback);
    }
}
