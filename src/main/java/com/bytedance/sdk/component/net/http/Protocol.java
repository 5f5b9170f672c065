package com.bytedance.sdk.component.net.http;

/** Wire protocols a client may speak. */
public enum Protocol {
    HTTP_1_0, HTTP_1_1, SPDY_3, HTTP_2
}
