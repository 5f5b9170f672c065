// Stand-in for the Pangle SDK's own missing internals: a native video's play state for the other
// process (written from its caller core.component.preload.NativeVideoAdController). It is the tree's
// MultiProcessState under another name: the same fields (ready, start, interval, end, visible,
// foreground) and the same StateSource (getConfig, isEnabled), which it takes over.
package com.bytedance.sdk.openadsdk.core.multipro.state;

public class PlaybackState extends MultiProcessState {
}
