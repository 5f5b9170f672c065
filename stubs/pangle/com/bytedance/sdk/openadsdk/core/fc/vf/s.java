// Stand-in for the Pangle SDK's own missing internals under an obfuscated name, written from its
// caller core.fc.m.s.s (the download library's report/dialog bridge to the host), called members only:
// a notification callback that the host is handed.
package com.bytedance.sdk.openadsdk.core.fc.vf;

public interface s {
}
