// Stand-in for the Pangle SDK's own missing internals: the state of the current ad action that the
// click, splash and view-tracking code share (written from its callers: plain flags).
package com.bytedance.sdk.openadsdk.core.feedback.action;

public final class ActionState {
    public static volatile boolean executed;
    public static volatile boolean finished;
    public static volatile boolean confirmed;
    public static volatile boolean pending;

    private ActionState() {
    }

    // an ad action that an interactive template's interaction started (ViewTracker)
    public static volatile boolean fromInteraction;
}
