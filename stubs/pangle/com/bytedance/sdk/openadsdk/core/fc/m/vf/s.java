// Stand-in for the Pangle SDK's own missing internals under an obfuscated name, written from its
// caller core.fc.m.s.s (the download library's report/dialog bridge to the host), called members only:
// told when the market-open controller gives up, so that the download goes on.
package com.bytedance.sdk.openadsdk.core.fc.m.vf;

public interface s {
    void vf();
}
