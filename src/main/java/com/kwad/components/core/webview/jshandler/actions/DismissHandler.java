/*
 * Runs a bridge action that tells a listener to dismiss. The work is posted to the UI thread, and
 * the argument and callback are ignored. onDestroy drops the listener, so later calls do nothing.
 */
package com.kwad.components.core.webview.jshandler.actions;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.utils.HandlerUtils;
import com.natives.codec.strings.NativeStringDecoder;

public final class DismissHandler implements WebViewHandler {
    private DismissListener callback;

    public DismissHandler(DismissListener listener) {
        this.callback = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 150);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    @Override
    public final void handle(String str, @NonNull WebViewCallback webViewCallback) {
        HandlerUtils.runOnUiThread(new Runnable() {

            @Override
            public final void run() {
                // The check happens when the posted task runs, so a destroy between posting and
                // running is honoured.
                if (DismissHandler.this.callback != null) {
                    DismissHandler.this.callback.onDismiss();
                }
            }
        });
    }
}
