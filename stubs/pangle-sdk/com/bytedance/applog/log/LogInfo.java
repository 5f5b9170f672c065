// Stand-in for com.bytedance.applog.log.LogInfo, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.applog.log;

/** One log entry of the AppLog tracker. */
public class LogInfo {
    private final String appId;
    private final int level;
    private final String thread;
    private final String message;
    private final Throwable throwable;

    private LogInfo(Builder b) {
        appId = b.appId;
        level = b.level;
        thread = b.thread;
        message = b.message;
        throwable = b.throwable;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getLevel() {
        return level;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getMessage() {
        return message;
    }

    public String toLiteString() {
        return "[" + appId + "][" + thread + "] " + message;
    }

    public static class Builder {
        private String appId;
        private int level;
        private String thread;
        private String message;
        private Throwable throwable;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder level(int level) {
            this.level = level;
            return this;
        }

        public Builder thread(String thread) {
            this.thread = thread;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder throwable(Throwable throwable) {
            this.throwable = throwable;
            return this;
        }

        public LogInfo build() {
            return new LogInfo(this);
        }
    }
}
