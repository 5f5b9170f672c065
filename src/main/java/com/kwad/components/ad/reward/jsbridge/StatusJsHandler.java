/*
 * Sends a boolean status to the page, wrapped in StatusParams and encoded as an integer field.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.BaseTemplateHandler;
import com.kwad.sdk.core.response.base.ResponseModel;

import com.strcipher.runtime.text.StringCipher;

public final class StatusJsHandler extends BaseTemplateHandler {
    @KsJson
    public static class StatusParams extends ResponseModel {
        public int status;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringCipher.decodeString(new byte[]{}, 200);
    }

    public final void sendStatus(boolean status) {
        StatusParams statusParams = new StatusParams();
        // true becomes 1 and false becomes 0, so the page receives a number rather than a JSON
        // boolean.
        statusParams.status = status ? 1 : 0;
        super.sendToJs(statusParams);
    }
}
