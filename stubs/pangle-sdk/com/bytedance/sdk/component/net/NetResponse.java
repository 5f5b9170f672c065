/* Stands for a part of the Pangle SDK's network/image loader (com.bytedance.sdk.component.net) that the ad SDK's image loads answer with; the image loader's answer under the name these callers use. */
package com.bytedance.sdk.component.net;

import java.util.Map;

public class NetResponse extends com.bytedance.sdk.component.imageload.NetResponse {
    public NetResponse(int code, String message, Object body, Map<String, String> headers, boolean cacheHit) {
        super(code, message, body, headers, cacheHit);
    }
}
