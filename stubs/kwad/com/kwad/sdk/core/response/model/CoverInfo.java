/*
 * Stands for the Kuaishou ad SDK's cover description (com.kwad.sdk.core.response.model.CoverInfo), an SDK
 * internal not in this tree: the cover image URL and size that AdInfoUtils.buildCoverParams picks.
 */
package com.kwad.sdk.core.response.model;

public class CoverInfo {
    public final String url;
    public final int width;
    public final int height;
    public final boolean valid;
    public final boolean isForPictureSetStyle;

    public CoverInfo(String url, int width, int height, boolean valid, boolean isForPictureSetStyle) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.valid = valid;
        this.isForPictureSetStyle = isForPictureSetStyle;
    }

    public String getUrl() {
        return url;
    }
}
