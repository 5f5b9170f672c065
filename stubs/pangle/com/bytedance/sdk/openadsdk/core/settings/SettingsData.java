// Stand-in for the Pangle SDK's own missing internals: a settings part that SdkSettings holds (written from its
// callers, which only hold it).
package com.bytedance.sdk.openadsdk.core.settings;

public class SettingsData {
}
