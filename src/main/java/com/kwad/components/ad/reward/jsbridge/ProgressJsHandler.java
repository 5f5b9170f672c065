/*
 * Native code calls sendSceneInfo to push a TachikomaSceneInfo to the page through
 * BaseTemplateHandler.sendToJs, unchanged.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.BaseTemplateHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo;

import strcodec.runtime.text.decode.core.StringDecoder;

public final class ProgressJsHandler extends BaseTemplateHandler {
    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 185);
    }

    public final void sendSceneInfo(TachikomaSceneInfo sceneInfo) {
        super.sendToJs(sceneInfo);
    }
}
