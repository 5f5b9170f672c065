/*
 * Exposes mute state to the page in two ways. handle replies with a MuteInfo built from the
 * MuteProvider, and sendMuteStatus pushes a given MuteInfo through the inherited sendData whenever
 * the caller chooses.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.MuteInfo;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;

import app.codec.strings.StringDecodeKt;

public final class MuteHandler extends BaseTemplateHandler {
    private MuteProvider muteProvider;

    public interface MuteProvider {
        boolean isMuted();
    }

    /**
     * Can be set or replaced at any time. Until it is set, handle does only the base class
     * handling and sends no mute reply.
     */
    public final void setMuteProvider(MuteProvider muteProvider) {
        this.muteProvider = muteProvider;
    }

    public final void sendMuteStatus(MuteInfo muteInfo) {
        super.sendData(muteInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecodeKt.decode(new byte[]{}, 241);
    }

    @Override
    public final void handle(String str, @NonNull WebViewCallback webViewCallback) {
        super.handle(str, webViewCallback);
        MuteProvider muteProvider = this.muteProvider;
        if (muteProvider != null) {
            MuteInfo muteInfo = new MuteInfo();
            muteInfo.mute = muteProvider.isMuted();
            webViewCallback.onSuccess(muteInfo);
        }
    }
}
