// Stand-in for the Pangle SDK's own missing internals: the answer of a cached ad's load strategy
// check (written from AdLoadController: no check needed, the server's answer, or no answer).
package com.bytedance.sdk.openadsdk.core.cache.strategy;

public interface StrategyCheckCallback {
    void onSkip();

    void onResult(boolean success, long code);

    void onFail();
}
