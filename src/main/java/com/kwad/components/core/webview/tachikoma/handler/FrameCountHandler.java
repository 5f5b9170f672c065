/*
 * Pushes an integer count to the page by wrapping it in an OrientationInfo and handing it to the
 * inherited sendData.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.OrientationInfo;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.natives.codec.strings.NativeStringDecoder;

public final class FrameCountHandler extends BaseTemplateHandler {
    @Override
    public final void handle(String str, @NonNull WebViewCallback webViewCallback) {
        super.handle(str, webViewCallback);
    }

    public final void sendCount(int value) {
        // The count travels in the orientation field. For example, sendCount(3) sends an
        // OrientationInfo whose orientation is 3, and the page reads it from that field.
        OrientationInfo orientationInfo = new OrientationInfo();
        orientationInfo.orientation = value;
        super.sendData(orientationInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decode(new byte[]{}, 46);
    }
}
