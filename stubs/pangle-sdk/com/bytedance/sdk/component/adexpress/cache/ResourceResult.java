/* Stands for the Pangle SDK's answer for one offline template resource
 * (com.bytedance.sdk.component.adexpress.cache.ResourceResult): where it was found (type) and the response to give
 * the web view, if any. Written from its caller OfflineResourceCache. */
package com.bytedance.sdk.component.adexpress.cache;

import android.webkit.WebResourceResponse;

public class ResourceResult {
    private int type;
    private WebResourceResponse response;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public WebResourceResponse getResponse() {
        return response;
    }

    public void setResponse(WebResourceResponse response) {
        this.response = response;
    }
}
