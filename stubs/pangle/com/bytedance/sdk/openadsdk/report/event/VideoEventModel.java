// Stand-in for the Pangle SDK's own missing internals: a video event's figures (written from its caller
// core.component.preload.NativeVideoAdController, which fills them for VideoEventReporter).
package com.bytedance.sdk.openadsdk.report.event;

public class VideoEventModel {
    public static class Params {
        private boolean autoPlay;
        private boolean feed;
        private long currentPosition;
        private long totalDuration;
        private long playDuration;
        private int progressPercent;
        private int statusCode;
        private int skipReason;
        private int skipPosition;

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        public void setFeed(boolean feed) {
            this.feed = feed;
        }

        public void setCurrentPosition(long currentPosition) {
            this.currentPosition = currentPosition;
        }

        public void setTotalDuration(long totalDuration) {
            this.totalDuration = totalDuration;
        }

        public void setPlayDuration(long playDuration) {
            this.playDuration = playDuration;
        }

        public void setProgressPercent(int progressPercent) {
            this.progressPercent = progressPercent;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public void setSkipReason(int skipReason) {
            this.skipReason = skipReason;
        }

        public void setSkipPosition(int skipPosition) {
            this.skipPosition = skipPosition;
        }
    }
}
