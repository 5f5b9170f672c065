// Stand-in for the Pangle SDK's own missing internals: one extra element of an ad (a picture or
// video of its creative list), written from its callers.
package com.bytedance.sdk.openadsdk.core.config;

public class AdExtraItem {
    private String url;

    public AdExtraItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Usable when it has a link. */
    public boolean isValid() {
        return url != null && !url.isEmpty();
    }
}
