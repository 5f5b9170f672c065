// Stand-in for com.bytedance.sdk.component.x.m.cy, the Pangle SDK image loader's configuration (the SDK's missing internals); written
// from its builder's caller openadsdk.v.vf: the cache settings, the executor and the network hook.
package com.bytedance.sdk.component.x.m;

import com.bytedance.sdk.component.cache3.CacheConfig;
import com.bytedance.sdk.component.x.p;
import com.bytedance.sdk.component.x.qv_2;

import java.util.concurrent.ExecutorService;

public class cy implements p {
    private CacheConfig cache;
    private ExecutorService executor;
    private qv_2 network;

    public static class vf {
        private final cy config = new cy();

        public vf vf(CacheConfig cache) {
            config.cache = cache;
            return this;
        }

        public vf vf(ExecutorService executor) {
            config.executor = executor;
            return this;
        }

        public vf vf(qv_2 network) {
            config.network = network;
            return this;
        }

        public p vf() {
            return config;
        }
    }
}
