// Stand-in for the Pangle plugin API's event data object, which the video event bridge only
// hands on to the plugin side (no member is called on it).
package com.bytedance.sdk.openadsdk.api.plugin.model.event.data;

public class EventInfo {
}
