/*
 * Reports visibility to the page as a StateParams code. It also notifies an optional StateListener
 * whenever the page calls in. The listener receives this handler, so it can, for example, call
 * sendVisibility. onDestroy clears the listener after the base cleanup.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;

import app.codec.strings.StringDecodeKt;

public final class PlayerStateHandler extends BaseTemplateHandler {
    private StateListener listener;

    @KsJson
    public static class StateParams extends ResponseModel {
        public int state;
    }

    public interface StateListener {
        void onChanged(PlayerStateHandler playerStateHandler);
    }

    public final void setListener(StateListener stateListener) {
        this.listener = stateListener;
    }

    public final void sendVisibility(boolean visible) {
        // 1 when visible, 2 otherwise
        int i = visible ? 1 : 2;
        // For example, sendVisibility(false) sends a StateParams whose state is 2.
        StateParams stateParams = new StateParams();
        stateParams.state = i;
        sendData(stateParams);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecodeKt.decode(new byte[]{}, 85);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After this point, handle runs only the base handling and notifies no one.
        this.listener = null;
    }

    @Override
    public final void handle(String str, @NonNull WebViewCallback webViewCallback) {
        super.handle(str, webViewCallback);
        StateListener stateListener = this.listener;
        if (stateListener != null) {
            stateListener.onChanged(this);
        }
    }
}
