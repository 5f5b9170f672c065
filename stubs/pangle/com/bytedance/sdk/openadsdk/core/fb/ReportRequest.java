// Stand-in for the Pangle SDK's own missing internals: a feedback report request that
// fb/encrypt/EncryptedReporter writes its encrypted parameters into.
package com.bytedance.sdk.openadsdk.core.fb;

public interface ReportRequest {
    void addParam(String name, String value);
}
