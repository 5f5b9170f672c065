// Stand-in for the Pangle SDK's own missing request-body holder (written from its builder,
// config2.ResponseCodec): the body as JSON or as bytes, its headers and the plain body's length.
package com.bytedance.sdk.openadsdk.core.payload;

import org.json.JSONObject;

import java.util.Map;

public class ResponseHolder {
    private int length;
    private Map<String, String> headers;
    private JSONObject jsonBody;
    private byte[] bytesBody;

    public void setLength(int length) { this.length = length; }
    public void setHeaders(Map<String, String> headers) { this.headers = headers; }
    public void setJsonBody(JSONObject jsonBody) { this.jsonBody = jsonBody; }
    public void setBytesBody(byte[] bytesBody) { this.bytesBody = bytesBody; }

    public int getLength() { return length; }
    public Map<String, String> getHeaders() { return headers; }
    public JSONObject getJsonBody() { return jsonBody; }
    public byte[] getBytesBody() { return bytesBody; }
}
