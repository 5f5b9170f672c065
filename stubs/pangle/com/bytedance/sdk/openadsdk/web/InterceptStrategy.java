// Stand-in for the Pangle SDK's own missing internals: which web resource tasks the page interceptor
// runs for an ad (written from web.WebResourceInterceptor): plain switches.
package com.bytedance.sdk.openadsdk.web;

public class InterceptStrategy {
    private boolean cacheEnabled;
    private boolean recordEnabled;

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public boolean isRecordEnabled() {
        return recordEnabled;
    }

    public void setRecordEnabled(boolean recordEnabled) {
        this.recordEnabled = recordEnabled;
    }
}
