// Stand-in for the Pangle SDK's own missing internals: the settings' per-plugin flags (written from its
// caller core.device.DeviceInfoTask); none are set.
package com.bytedance.sdk.openadsdk.core.f;

public class SettingsFlags {
    public Object getValueByKey(String key) {
        return null;
    }

    /** (for core.settings.DeviceInfoReporter) applies new settings to the flags: none kept. */
    public void applySettings() {
    }
}
