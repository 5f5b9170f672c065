// Stand-in for the Pangle SDK's own missing internals: a native ad's interaction listener as the host sets
// it (written from its caller core.component.preload.NativeVideoAdController, which hands it on).
package com.bytedance.sdk.openadsdk.interact.view.listener.click;

public interface InteractionListener {
}
