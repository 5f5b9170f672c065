// Stand-in for the Pangle plugin API's event callback (com.bykv.vk.openvk.api.proto.EventListener):
// the host's listener that a plugin-side task reports a code and a message to (written from
// SecureHttpClient, its caller: 0 done, other codes are failures).
package com.bykv.vk.openvk.api.proto;

public interface EventListener {
    void onEvent(int code, Object message);
}
