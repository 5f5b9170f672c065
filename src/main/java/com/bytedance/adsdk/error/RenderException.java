/*
 * Unchecked exception that puts a decoded prefix before the message and keeps the cause for
 * chaining.
 */
package com.bytedance.adsdk.error;

import com.natives.codec.strings.NativeStringDecoder;

public class RenderException extends RuntimeException {
    public RenderException(String msg, Throwable e) {
        super(NativeStringDecoder.decodeString(new byte[]{}, 128) + msg, e);
    }
}
