/* Stand-in for the GDT (Tencent Ads) SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.qq.e.ads.cfg;

public class VideoOption {
    public final boolean autoPlayMuted;
    public final int autoPlayPolicy;
    public final boolean detailPageMuted;
    public final boolean enableDetailPage;
    public final boolean needProgressBar;
    public final boolean needCoverImage;

    VideoOption(Builder b) {
        autoPlayMuted = b.autoPlayMuted;
        autoPlayPolicy = b.autoPlayPolicy;
        detailPageMuted = b.detailPageMuted;
        enableDetailPage = b.enableDetailPage;
        needProgressBar = b.needProgressBar;
        needCoverImage = b.needCoverImage;
    }

    public static class Builder {
        boolean autoPlayMuted = true;
        int autoPlayPolicy;
        boolean detailPageMuted;
        boolean enableDetailPage = true;
        boolean needProgressBar = true;
        boolean needCoverImage = true;

        public Builder setAutoPlayMuted(boolean v) { autoPlayMuted = v; return this; }

        public Builder setAutoPlayPolicy(int v) { autoPlayPolicy = v; return this; }

        public Builder setDetailPageMuted(boolean v) { detailPageMuted = v; return this; }

        public Builder setEnableDetailPage(boolean v) { enableDetailPage = v; return this; }

        public Builder setNeedProgressBar(boolean v) { needProgressBar = v; return this; }

        public Builder setNeedCoverImage(boolean v) { needCoverImage = v; return this; }

        public VideoOption build() { return new VideoOption(this); }
    }
}
