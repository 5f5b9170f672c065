// Stand-in for the Pangle SDK's own missing internals: what a web resource task tells the page
// interceptor once it has looked at a response (written from web.WebResourceInterceptor).
package com.bytedance.sdk.openadsdk.web;

import java.util.Map;

public interface IHandlerResult {
    void onResult(Map<String, Object> extra);
}
