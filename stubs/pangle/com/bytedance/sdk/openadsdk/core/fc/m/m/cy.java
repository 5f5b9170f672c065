// Stand-in for the Pangle SDK's own missing internals under an obfuscated name, written from its
// caller core.fc.m.s.s (the download library's report/dialog bridge to the host), called members only:
// the open strategy the market-open controller (feedback.action.m) is given.
package com.bytedance.sdk.openadsdk.core.fc.m.m;

public class cy {
}
