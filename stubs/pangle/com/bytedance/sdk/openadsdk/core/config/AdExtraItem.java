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

    // the splash loader's reads (written from its callers): no size is sent with the stand-in's
    // images; the image's cache key is its URL
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public String getCacheKey() { return getUrl(); }

    // (for feedback.action.AdActionController) the element's text: none sent
    public String getText() { return null; }

    // (for download.DownloadManager2) an element made empty and given its value
    private String value;

    public AdExtraItem() {
    }

    public void setValue(String value) { this.value = value; }
}
