/* Stands for the Pangle SDK's charset constants (com.bytedance.sdk.component.net.http.internal). */
package com.bytedance.sdk.component.net.http.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
