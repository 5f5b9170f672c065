/*
 * Stands for the Pangle SDK's CacheResponse (com.bytedance.sdk.component.network): the answer that the
 * carried request types (component/http) hand to their callers: status, headers, text body, bytes or file.
 */
package com.bytedance.sdk.component.network;

import java.io.File;
import java.util.Map;

public class CacheResponse implements s_2 {
    private final boolean success;
    private final int code;
    private final String message;
    private final Map<String, String> headers;
    private final String body;
    private final long requestTime;
    private final long responseTime;
    private byte[] bytes;
    private File file;
    private Map<String, Object> extra;

    public CacheResponse(boolean success, int code, String message, Map<String, String> headers, String body,
                         long requestTime, long responseTime) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.requestTime = requestTime;
        this.responseTime = responseTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    // the response under the reward video preloader's obfuscated names (s_2): success,
    // the downloaded file, the time the request took, the message
    @Override
    public boolean ei() {
        return isSuccess();
    }

    @Override
    public File uv() {
        return getFile();
    }

    @Override
    public long vf() {
        return responseTime - requestTime;
    }

    @Override
    public String s() {
        return getMessage();
    }
}
