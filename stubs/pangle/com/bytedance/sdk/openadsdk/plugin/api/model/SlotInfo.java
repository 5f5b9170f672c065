// Stand-in for the Pangle SDK's own missing internals: the slot an SDK result report is about
// (written from its callers: the slot id).
package com.bytedance.sdk.openadsdk.plugin.api.model;

public class SlotInfo {
    private final String slotId;

    public SlotInfo(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }
}
