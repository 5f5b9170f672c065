// Stand-in for the Pangle SDK's own missing internals: the ad a reported session shows (written
// from its callers: its id; its text form is what the report carries).
package com.bytedance.sdk.openadsdk.core.ad;

public class AdInfoHolder {
    private final String id;

    public AdInfoHolder(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }
}
