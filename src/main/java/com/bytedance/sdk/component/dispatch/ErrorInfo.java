/*
 * Holds an immutable error record that can be made two ways. The Builder path fills every text
 * field and fixes status at 1. The of(msg, status) path sets only payload and status. isInvalid
 * treats a record as unusable when it is null, its status is not 1, or its url or method is empty.
 * toString joins url, method, payload, message and tag with fixed separators and leaves out
 * reason, contentType and status.
 */
package com.bytedance.sdk.component.dispatch;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class ErrorInfo {
    public final String message;
    public final String url;
    public final String method;
    public final String payload;
    public final String tag;
    public final String contentType;
    public final String reason;
    public final int status;

    /**
     * Takes one snapshot of the builder's current values, so later setter calls on the same
     * builder do not change this record. Because status is always 1 here, isInvalid's verdict for
     * these records rests only on url and method.
     */
    private ErrorInfo(Builder builder) {
        this.tag = builder.body;
        this.message = builder.tag;
        this.url = builder.url;
        this.method = builder.method;
        this.payload = builder.message;
        this.contentType = builder.payload;
        this.status = 1;
        this.reason = builder.contentType;
    }

    /**
     * url and method stay null on this path, so isInvalid returns true for every record made by
     * of(), whatever status is passed.
     */
    private ErrorInfo(String msg, int status) {
        this.tag = null;
        this.message = null;
        this.url = null;
        this.method = null;
        this.payload = msg;
        this.contentType = null;
        this.status = status;
        this.reason = null;
    }

    public static ErrorInfo of(String msg, int status) {
        return new ErrorInfo(msg, status);
    }

    /**
     * For example, a built record with url and method set is valid, but if either is empty or null
     * it is invalid. of("x", 1) is invalid because its url is null.
     */
    public static boolean isInvalid(ErrorInfo err) {
        return err == null
                || err.status != 1
                || TextUtils.isEmpty(err.url)
                || TextUtils.isEmpty(err.method);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        // StringBuilder appends null fields as the text "null", so partly filled records still
        // format without error.
        StringBuilder result = new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 104)).append(url)
                .append(NativeStringDecoder.decode(new byte[]{}, 243)).append(method)
                .append(StringDecodeKt.decode(new byte[]{}, 188)).append(payload)
                .append(StringDecodeKt.decode(new byte[]{}, 212)).append(message)
                .append(StringDecodeKt.decode(new byte[]{}, 194)).append(tag);

        return CommonUtils.appendDecodedAndBuild(new byte[]{}, 194, result);
    }

    /**
     * The builder is mutable and has no locking. Each setter returns the same instance for
     * chaining, and build may be called more than once, with each call taking a fresh snapshot.
     */
    public static final class Builder {
        private String message;
        private String url;
        private String method;
        private String tag;
        private String contentType;
        private String body;
        private String payload;

        private Builder() {
        }

        public ErrorInfo.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ErrorInfo.Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public ErrorInfo.Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public ErrorInfo.Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public ErrorInfo.Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public ErrorInfo.Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public ErrorInfo.Builder setPayload(String payload) {
            this.payload = payload;
            return this;
        }

        public ErrorInfo build() {
            return new ErrorInfo(this);
        }
    }
}
