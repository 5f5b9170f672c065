// Stand-in for the Pangle SDK's own missing internals (obfuscated name): a download's response as the reward video
// preloader (core.component.reward.vf.vf.vf) reads it; the SDK's CacheResponse is one (success,
// file, time taken, message).
package com.bytedance.sdk.component.network;

public interface s_2 {
    boolean ei();

    java.io.File uv();

    long vf();

    String s();
}
