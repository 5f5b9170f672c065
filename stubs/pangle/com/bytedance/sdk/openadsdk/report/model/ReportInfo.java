// Stand-in for the Pangle SDK's own missing internals: a video play report's figures (written from its caller
// core.video.controller.BaseVideoController, which fills them for VideoEventReporter).
package com.bytedance.sdk.openadsdk.report.model;

import org.json.JSONArray;

import java.util.Map;

public class ReportInfo {
    public static class Builder {
        private boolean muteEvent;
        private boolean muted;
        private long currentPosition;
        private long duration;
        private long totalPlayTime;
        private long bufferedPosition;
        private Map<String, Object> extras;
        private int errorCode;
        private int errorExtra;
        private JSONArray errorInfo;

        public Builder setMuteEvent(boolean muteEvent) {
            this.muteEvent = muteEvent;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setCurrentPosition(long currentPosition) {
            this.currentPosition = currentPosition;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setTotalPlayTime(long totalPlayTime) {
            this.totalPlayTime = totalPlayTime;
            return this;
        }

        public Builder setBufferedPosition(long bufferedPosition) {
            this.bufferedPosition = bufferedPosition;
            return this;
        }

        public Builder setExtras(Map<String, Object> extras) {
            this.extras = extras;
            return this;
        }

        public Builder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder setErrorExtra(int errorExtra) {
            this.errorExtra = errorExtra;
            return this;
        }

        public Builder setErrorInfo(JSONArray errorInfo) {
            this.errorInfo = errorInfo;
            return this;
        }
    }
}
