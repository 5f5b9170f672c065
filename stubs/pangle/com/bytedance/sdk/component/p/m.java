// Stand-in for the Pangle SDK's own missing internals: the WebView interface of its web component,
// whose settings the playable bridge (openadsdk.d.v) applies (written from that caller).
package com.bytedance.sdk.component.p;

import android.graphics.Paint;

public interface m {
    void removeJavascriptInterface(String name);

    void setJavaScriptEnabled(boolean enabled);

    void setMediaPlaybackRequiresUserGesture(boolean required);

    void setSupportZoom(boolean support);

    void setLoadWithOverviewMode(boolean overview);

    void setUseWideViewPort(boolean use);

    void setDomStorageEnabled(boolean enabled);

    void setAllowFileAccess(boolean allow);

    void setBlockNetworkImage(boolean block);

    void setDisplayZoomControls(boolean enabled);

    void setAllowFileAccessFromFileURLs(boolean allow);

    void setAllowUniversalAccessFromFileURLs(boolean allow);

    void setSavePassword(boolean save);

    void setLayerType(int layerType, Paint paint);

    void setMixedContentMode(int mode);
}
