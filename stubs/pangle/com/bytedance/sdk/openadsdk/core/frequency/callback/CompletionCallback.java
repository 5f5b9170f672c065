// Stand-in for the Pangle SDK's own missing internals: the callback a landing session's end is reported
// with (written from appdownload.AdLandingRouter, which hands none).
package com.bytedance.sdk.openadsdk.core.frequency.callback;

public interface CompletionCallback {
}
