/*
 * Parses an error report sent from JavaScript into an ErrorInfo and hands it to the listener set
 * through setListener. The listener is called synchronously inside handleJsCall. Calls that arrive
 * before a listener is set, or after onDestroy clears it, are dropped without any parsing.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorInfoHandler
        implements WebViewHandler {
    private ErrorInfoListener listener;

    public final void setListener(ErrorInfoListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 182);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String str,
                        @NonNull WebViewCallback webViewCallback) {
        if (this.listener != null) {
            final ErrorInfo errorInfo = new ErrorInfo();
            try {
                // If str is not a JSON object, the constructor throws before parseJson runs, so
                // the listener receives a fresh ErrorInfo with errorCode 0, errorMsg null and
                // status 0.
                errorInfo.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The listener is notified even when parsing fails
                this.listener.onErrorInfo(errorInfo);
            }
        }
    }

    @KsJson
    public static class ErrorInfo
            extends ResponseModel {
        public int errorCode;
        public String errorMsg;
        public int status;
    }

    public static interface ErrorInfoListener {
        void onErrorInfo(ErrorInfo errorInfo);
    }
}
