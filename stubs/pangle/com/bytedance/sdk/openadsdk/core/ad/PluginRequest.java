// Stand-in for the Pangle SDK's own missing internals: the answer to a data request that the SDK
// hands to an AdDataRequester (its subclasses in this tree read nothing from it).
package com.bytedance.sdk.openadsdk.core.ad;

public class PluginRequest {
    /** The host's answer carried with the request: no host answers here. */
    public com.bytedance.sdk.openadsdk.plugin.PluginResponse getResponse() {
        return null;
    }

    /** The name of the event the request reports (VideoPlayController); none here. */
    public String getEventName() {
        return null;
    }

    /** The answer's data object; none here. */
    public Object getData() {
        return null;
    }
}
