// Stand-in for the Pangle SDK's own missing internals: a POST of a JSON body on the SDK's network
// client (written from its caller core.settings.DeviceInfoReporter): the component library's
// request (RequestImpl) with the JSON as its body.
package com.bytedance.sdk.openadsdk.core.device2;

import com.bytedance.sdk.component.http.RequestImpl;
import com.bytedance.sdk.component.network.NetworkClient;

import org.json.JSONObject;

public class JsonEventSender extends RequestImpl {
    public JsonEventSender(NetworkClient client) {
        super(client.getConfig());
    }

    /** The body; the second value names the request's kind in the SDK's logs (not sent). */
    public void setJsonBody(JSONObject json, String tag) {
        setJsonBody(json);
    }
}
