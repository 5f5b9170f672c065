// Stand-in for the Pangle SDK's own missing internals: builds an event when the reporter gets to
// it (the SDK's reporting calls hand one to ReportCallback.submit; written from its callers).
package com.bytedance.sdk.openadsdk.core.stats;

import com.bytedance.sdk.openadsdk.core.tt.feed.AdResponseWrapper;

public interface RequestSupplier {
    AdResponseWrapper get() throws Exception;
}
