/*
 * Pushes an ad's status to the page. On each page request it sends the current mAdStatusInfo of
 * the bound template. As an Observer, it also forwards every non-null AdStatusInfo that an
 * Observable notifies it with.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Observable;
import java.util.Observer;

public final class AdStatusObserverHandler extends BaseTemplateHandler implements Observer {
    private AdTemplate mAdTemplate;

    public AdStatusObserverHandler(AdTemplate adTemplate) {
        this.mAdTemplate = adTemplate;
    }

    @Override
    public final void handle(String str, @NonNull WebViewCallback webViewCallback) {
        super.handle(str, webViewCallback);
        // Sent right after the base handling, so the page gets the current status at once rather
        // than only on the next change.
        sendData(this.mAdTemplate.mAdStatusInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decode(new byte[]{}, 152);
    }

    @Override
    public final void update(Observable observable, Object obj) {
        // The cast assumes the Observable only passes AdStatusInfo, and any other type throws
        // ClassCastException. A null value is ignored.
        AdStatusInfo adStatusInfo = (AdStatusInfo) obj;
        if (adStatusInfo != null) {
            sendData(adStatusInfo);
        }
    }
}
