/*
 * Copies text supplied by a web page to the device clipboard and reports the result back to the
 * page. The handler keeps only a weak reference to the context, so it does not keep that context
 * alive. handle parses the JSON argument into CopyTextParams and passes its text field to
 * ClipboardUtils.copyText. It then answers the callback with onSuccess(null) or with onError(-1,
 * message).
 */
package com.kwad.components.core.webview.jshandler.actions;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.utils.ClipboardUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ClipboardHandler implements WebViewHandler {
    /**
     * Once the context has been collected, handle returns at once without calling the callback, so
     * the page gets no reply at all.
     */
    private final WeakReference<Context> contextRef;

    public ClipboardHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public final void handle(String str, @NonNull WebViewCallback webViewCallback) {
        Context context = null;
        // Any failure, including malformed JSON in str, is swallowed by the empty catch below, so
        // the page receives neither success nor error in that case.
        try {
            if (this.contextRef.get() != null) {
                context = this.contextRef.get();
            }
            if (context == null) {
                return;
            }
            CopyTextParams copyTextParams = new CopyTextParams();
            copyTextParams.parseJson(new JSONObject(str));
            if (ClipboardUtils.copyText(context, StringDecodeKt.decode(new byte[]{}, 186), copyTextParams.text)) {
                webViewCallback.onSuccess(null);
            } else {
                webViewCallback.onError(-1, NativeStringDecoder.decode(new byte[]{}, 202));
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decode(new byte[]{}, 239);
    }

    @KsJson
    public static class CopyTextParams extends ResponseModel {
        public String text;
    }
}
