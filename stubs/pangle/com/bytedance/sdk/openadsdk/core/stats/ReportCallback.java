// Stand-in for the Pangle SDK's own missing internals: where the SDK's events go to be reported
// (ReportDispatcher implements it; written from its callers).
package com.bytedance.sdk.openadsdk.core.stats;

public interface ReportCallback {
    void submit(RequestSupplier event, String key, boolean z);
}
