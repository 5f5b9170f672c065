// Stand-in for the Pangle SDK's own missing internals: the SDK's inner form of an ad request slot
// (the code id and what kind of ad is asked for), written from its callers. The callers import it
// under several packages; this is the one class.
package com.bytedance.sdk.openadsdk.api.model.slot;

public class AdSlot2 extends com.bytedance.sdk.openadsdk.plugin.api.model.SlotInfo {
    private String codeId;
    private int adType;
    private boolean supported;

    public AdSlot2(String codeId, int adType) {
        super(codeId);
        this.codeId = codeId;
        this.adType = adType;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getAdType() {
        return adType;
    }

    /** Whether the slot takes the feature the caller asks about (the host's request said so). */
    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    // the settings cycle's reads (written from its callers): the slot is known by its code id;
    // the host's request sets no bid markup, style, type text or extra info
    public String getSlotId() {
        return codeId;
    }

    public String getSlotKey() {
        return codeId;
    }

    public String getSlotType() {
        return String.valueOf(adType);
    }

    public int getStyleId() {
        return 0;
    }

    public String getAdMarkup() {
        return null;
    }

    public String getExtraInfo() {
        return null;
    }

    /** The events the slot's host asked to be told of (VideoEventReporter): none named here. */
    public String getRequiredEventsJson() {
        return null;
    }

    /** The message of an event that carries the slot (StackTraceReporter.onEvent): none. */
    public String getMessage() {
        return null;
    }

    /** (for NativeVideoAdController) whether the slot asks for auto play: no. */
    public boolean isAutoPlay() {
        return false;
    }
}
