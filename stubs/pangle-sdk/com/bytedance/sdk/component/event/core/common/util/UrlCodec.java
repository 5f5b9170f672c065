// Stand-in for the Pangle SDK's URL encoding of event-log provider parameters, a part of the SDK
// that this tree lacks; written from its callers (UTF-8 URL encoding).
package com.bytedance.sdk.component.event.core.common.util;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlCodec {
    public static String encode(String text) {
        try {
            return text == null ? null : URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    public static String decode(String text) {
        try {
            return text == null ? null : URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
