// Stand-in for the Pangle SDK's own missing internals: a plugin callback still waiting for its
// answer, whose presence makes EventDispatcher drop a repeated "ignore" event 8001.
package com.bytedance.sdk.openadsdk.core.dispatch;

interface PendingCallback {
}
