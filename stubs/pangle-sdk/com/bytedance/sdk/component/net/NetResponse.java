/* Stands for a part of the Pangle SDK's network/image loader (com.bytedance.sdk.component.net) that the ad SDK's image loads answer with; the image loader's answer under the name these callers use. */
package com.bytedance.sdk.component.net;

import java.util.Map;

public class NetResponse extends com.bytedance.sdk.component.imageload.NetResponse {
    public NetResponse(int code, String message, Object body, Map<String, String> headers, boolean cacheHit) {
        super(code, message, body, headers, cacheHit);
    }

    // the splash image loader's reads (written from SplashDirectLoader): the body's size and the load's stats
    public long getSize() {
        Object body = getBody();
        return body instanceof byte[] ? ((byte[]) body).length : body instanceof String ? ((String) body).length() : 0;
    }

    public Stats getStats() {
        return new Stats(getSize(), isCacheHit());
    }

    /** A load's figures: bytes read, time taken (not measured here: 0), whether from the cache. */
    public static final class Stats {
        private final long size;
        private final boolean fromCache;

        Stats(long size, boolean fromCache) {
            this.size = size;
            this.fromCache = fromCache;
        }

        public long getSize() { return size; }
        public long getDuration() { return 0; }
        public boolean isFromCache() { return fromCache; }
    }
}
