// Stand-in for the Pangle SDK's own missing internals: the holder of a slot's sub-resource rules
// that AdConfig writes into its request (type, size and count of each sub-resource; written from
// that caller).
package com.bytedance.sdk.openadsdk.core.event;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static class SlotRule {
        public int type;
        public int width;
        public int height;
        public int count;
    }
}
