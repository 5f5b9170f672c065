/*
 * Pushes a NameParams to the page through BaseTemplateHandler.sendToJs. Its name field holds a
 * default built with StringCipher when the object is created.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.BaseTemplateHandler;
import com.kwad.sdk.core.response.base.ResponseModel;

import com.strcipher.runtime.text.StringCipher;

public final class NameJsHandler extends BaseTemplateHandler {
    @KsJson
    public static class NameParams extends ResponseModel {
        public String name = StringCipher.decodeString(new byte[]{}, 87);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringCipher.decodeString(new byte[]{}, 180);
    }

    /**
     * A fresh NameParams is built on each call, so the same default name is sent every time.
     */
    public final void sendDefaultName() {
        super.sendToJs(new NameParams());
    }
}
