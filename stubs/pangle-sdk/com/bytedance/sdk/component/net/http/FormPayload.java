/*
 * Stands for the Pangle SDK's form body (com.bytedance.sdk.component.net.http.FormPayload): the fields,
 * URL-encoded as name=value pairs joined by '&', sent as a text Payload.
 */
package com.bytedance.sdk.component.net.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FormPayload extends Payload {

    public static final class Builder {
        private final StringBuilder fields = new StringBuilder();

        public Builder add(String name, String value) {
            if (fields.length() > 0) {
                fields.append('&');
            }
            fields.append(encode(name)).append('=').append(encode(value));
            return this;
        }

        public FormPayload build() {
            FormPayload p = new FormPayload();
            p.type = Type.STRING;
            p.mediaType = new ContentType("application/x-www-form-urlencoded", "application", "x-www-form-urlencoded", null);
            p.text = fields.toString();
            return p;
        }

        private static String encode(String s) {
            try {
                return URLEncoder.encode(s == null ? "" : s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
