// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractListener, the
// listener of an interactive ad part's progress in the Pangle SDK (its missing internals); written
// from its implementer in InteractComponent.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public interface InteractListener {
    void onHidden();

    void onStart();

    void onComplete(boolean included);

    void onShown();

    void onStatusChanged();
}
