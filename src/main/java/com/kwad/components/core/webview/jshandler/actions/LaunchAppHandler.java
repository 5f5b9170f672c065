/*
 * Runs a bridge action that starts an activity of a component named by decoded strings and reports
 * to the page whether the launch worked. The context is held weakly, so once it has been collected
 * a request is ignored and no callback is sent.
 */
package com.kwad.components.core.webview.jshandler.actions;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.lang.ref.WeakReference;

public final class LaunchAppHandler implements WebViewHandler {
    private final WeakReference<Context> contextRef;

    public LaunchAppHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Builds an explicit intent with a decoded component, a boolean extra set to true, fixed flags
     * and a decoded action. Any exception from startActivity, such as when no activity matches,
     * becomes false instead of propagating.
     */
    @SuppressLint({"WrongConstant"})
    private static boolean startApp(Context context) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(StringDecodeKt.decodeString(new byte[]{}, 68), NativeStringDecoder.decodeString(new byte[]{}, 0)));
            intent.putExtra(StringDecodeKt.decodeString(new byte[]{}, 206), true);
            intent.setFlags(335544320);
            intent.setAction(StringDecodeKt.decodeString(new byte[]{}, 31));
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handle(String str, @NonNull WebViewCallback webViewCallback) {
        if (this.contextRef.get() != null) {
            boolean startApp = startApp(this.contextRef.get());
            if (webViewCallback != null) {
                // Success reports null data; failure reports code -1 with a decoded message. A
                // null callback gets nothing, but the launch is still attempted.
                if (startApp) {
                    webViewCallback.onSuccess(null);
                } else {
                    webViewCallback.onError(-1, NativeStringDecoder.decodeString(new byte[]{}, 169));
                }
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 139);
    }
}
