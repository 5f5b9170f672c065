/*
 * Immutable set of six boolean request flags, built through a nested builder. The builder starts
 * with enabled off and the other five flags on. Each disable call turns one flag off, and
 * setEnabled sets the first flag either way. build copies all six values into a new RequestOptions
 * through the builder's static accessors, so later builder changes don't reach options that were
 * already built.
 */
package app.ads.bridge;

public final class RequestOptions {
    private final boolean enabled;
    private final boolean retry;
    private final boolean cache;
    private final boolean gzip;
    private final boolean ssl;
    private final boolean timeout;

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getTimeout() {
        return timeout;
    }

    public boolean getCache() {
        return cache;
    }

    public boolean getGzip() {
        return gzip;
    }

    public boolean getRetry() {
        return retry;
    }

    public boolean getSsl() {
        return ssl;
    }

    /**
     * Private so that instances come only from Builder.build. Each field is read once here, which
     * freezes the builder's state at this moment.
     */
    private RequestOptions(Builder builder){
        enabled = Builder.getEnabled(builder);
        retry = Builder.getRetry(builder);
        cache = Builder.getCache(builder);
        gzip = Builder.getGzip(builder);
        ssl = Builder.getSsl(builder);
        timeout = Builder.getTimeout(builder);
    }

    /**
     * Mutable, and each setter returns the same builder so calls can be chained. One builder can
     * produce several RequestOptions, each reflecting the flags at the time of its build call.
     */
    public static final class Builder {
        public static boolean getTimeout(Builder builder) {
            return builder.timeout;
        }

        public static boolean getSsl(Builder builder) {
            return builder.ssl;
        }

        public static boolean getRetry(Builder builder) {
            return builder.retry;
        }

        public static boolean getCache(Builder builder) {
            return builder.cache;
        }

        public static boolean getGzip(Builder builder) {
            return builder.gzip;
        }

        public static boolean getEnabled(Builder builder) {
            return builder.enabled;
        }

        private boolean enabled = false;
        private boolean retry = true;
        private boolean cache = true;
        private boolean gzip = true;
        private boolean ssl = true;
        private boolean timeout = true;

        /**
         * The disable methods only clear flags. The builder has no call that turns retry, cache,
         * gzip, timeout or ssl back on.
         */
        public Builder disableRetry(){
            retry = false;
            return this;
        }
        public Builder disableCache(){
            cache = false;
            return this;
        }
        public Builder disableGzip(){
            gzip = false;
            return this;
        }
        public Builder disableTimeout(){
            timeout = false;
            return this;
        }
        public Builder disableSsl(){
            ssl = false;
            return this;
        }
        public Builder setEnabled(boolean enabled){
            this.enabled = enabled;
            return this;
        }
        /**
         * Returns the builder unchanged, so placing it in a chain before build has no effect on
         * the result.
         */
        public Builder finish(){
            return this;
        }
        /**
         * Every call returns a new, independent instance.
         */
        public RequestOptions build(){
            return new RequestOptions(this);
        }
    }
}
