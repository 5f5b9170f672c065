// Stand-in for the Pangle SDK's internal HTTP client (httpclient.core), which is not in the tree: a connection's protocol.
package com.bytedance.sdk.component.httpclient.core;

public enum Protocol {
    HTTP_1_0, HTTP_1_1, HTTP_2
}
