/*
 * Sends EventInfo objects to the page through the inherited sendData, gated by the enable flag.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.EventInfo;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.natives.codec.strings.NativeStringDecoder;

public final class EnabledEventHandler extends BaseTemplateHandler {
    /**
     * Starts true. While it is false, sendEvent drops events rather than queuing them for later.
     */
    private boolean enable = true;

    public final void sendEvent(EventInfo eventInfo) {
        if (this.enable) {
            super.sendData(eventInfo);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decode(new byte[]{}, 180);
    }

    @Override
    public final void handle(String str, @NonNull WebViewCallback webViewCallback) {
        super.handle(str, webViewCallback);
    }
}
