/*
 * Builds a POST body from text, JSON, a form map or raw bytes, then sends it through the inherited
 * client, either asynchronously with enqueue or blocking with execute. Both senders refuse to run
 * until url is non-empty and one of the body setters has filled requestBody. They then apply
 * setConfig and the tag, post, and turn the NetResponse into a CacheResponse. That conversion
 * copies headers, uses ResponseTypeChecker to choose between bytes only and text, and copies the
 * response extras.
 */
package com.bytedance.sdk.component.http;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.http.Call2;
import com.bytedance.sdk.component.net.http.Callback;
import com.bytedance.sdk.component.net.http.ContentType;
import com.bytedance.sdk.component.net.http.FormPayload;
import com.bytedance.sdk.component.net.http.Headers2;
import com.bytedance.sdk.component.net.http.NetResponse;
import com.bytedance.sdk.component.net.http.Payload;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.net.http.RequestConfig;
import com.bytedance.sdk.component.net.http.ResponseBody2;
import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.network.callback.LoadCallback;
import com.bytedance.sdk.component.network.util.JsonParseable;
import com.bytedance.sdk.component.network2.ResponseTypeChecker;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.oooo;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import app.codec.strings.ooOO0o00;

import org.json.JSONObject;

public class RequestImpl extends BaseDownloader {

    /**
     * Stays null until a setter runs, and each setter replaces the previous body; enqueue and
     * execute stop without sending while it is null.
     */
    public Payload requestBody = null;

    public RequestImpl(RequestConfig requestConfig) {
        super(requestConfig);
    }

    /**
     * Despite its name, the parameter is the body text itself; null or empty text is replaced by a
     * fixed fallback string rather than rejected.
     */
    public void setStringBody(String url) {
        if (TextUtils.isEmpty(url)) url = ooOO0o00.ooOO0o00(new byte[]{}, 174);

        requestBody = Payload.create(ContentType.parse(oooo.ooOO0o00(new byte[]{}, 233)), url);
    }


    /**
     * 添加body对应json数据
     **/
    public void setJsonBody(JSONObject object) {
        // Fallback text used as the body when object is null, so a null JSON still produces a
        // non-null requestBody.
        String strJSON = ooOO0o00.ooOO0o00(new byte[]{}, 25);
        if (object != null) {
            strJSON = object.toString();
        }
        requestBody = Payload.create(ContentType.parse(ooOO0o00.ooOO0o00(new byte[]{}, 1)),
                strJSON);
    }

    /**
     * 添加表单数据
     **/
    public void setFormParams(Map<String, String> paramsMap) {
        // A null or empty map still yields an empty form body, not null, so the request is still
        // sent rather than failing for a missing body.
        FormPayload.Builder builder = new FormPayload.Builder();
        if (paramsMap != null && paramsMap.isEmpty() == false) {
            for (String key : paramsMap.keySet()) {
                builder.add(key, paramsMap.get(key));
            }
        }
        requestBody = builder.build();
    }

    public void setRawBody(String contentType, byte[] rawBody) {
        requestBody = Payload.create(ContentType.parse(contentType), rawBody);
    }

    /**
     * Falls back to DEFAULT_CHARSET when the media type is null, declares no charset, or
     * charsetOrDefault throws.
     */
    private Charset toCharset(ContentType mediaType) {
        try {
            return mediaType != null ? mediaType.charsetOrDefault(com.bytedance.sdk.component.net.http.internal.Charsets.DEFAULT_CHARSET) : com.bytedance.sdk.component.net.http.internal.Charsets.DEFAULT_CHARSET;
        } catch (Exception e) {
            //ignore
        }
        return com.bytedance.sdk.component.net.http.internal.Charsets.DEFAULT_CHARSET;
    }

    /**
     * Returns null if the body or its content type cannot be read; toCharset then turns that null
     * into DEFAULT_CHARSET.
     */
    private ContentType toBody(ResponseBody2 body) {
        try {
            return body.contentType();
        } catch (Exception e) {
            //ignore
        }
        return null;
    }

    /**
     * 异步请求
     **/
    public void enqueue(final LoadCallback callback) {
        // The outer try only covers building and dispatching; errors thrown there reach onFailure
        // with the exception message, while network errors arrive later through the inner
        // Callback.
        try {
            Request2.Builder builder = new Request2.Builder();
            // Checked before any builder call, so a request with no URL fails straight away
            // without touching the client.
            if (TextUtils.isEmpty(url)) {
                if (callback != null) {
                    callback.onFailure(this, new IOException(oooo.ooOO0o00(new byte[]{}, 119)));
                }
                return;
            }

            builder.url(url);
            if (requestBody == null) {
                if (callback != null) {
                    callback.onFailure(this, new IOException(ooOO0o00.ooOO0o00(new byte[]{}, 226)));
                }
                return;
            }

            // Common settings go onto the builder before the tag and the body so that build() sees
            // all of them.
            setConfig(builder);//公共参数赋值

            builder.tag(getTag());//标签赋值


            // Every request made here is a POST carrying requestBody.
            Request2 request = builder.post(requestBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call2 call2, IOException e) {
                    if (callback != null) {
                        callback.onFailure(RequestImpl.this, e);
                    }
                }

                @Override
                public void onResponse(Call2 call2, NetResponse response) throws IOException {
                    // With a null callback the response is never read, so its body is left
                    // unconsumed.
                    if (callback != null) {
                        if (response == null) {
                            callback.onFailure(RequestImpl.this, new IOException(ooOO0o00.ooOO0o00(new byte[]{}, 248)));
                        } else {
                            IOException exception = null;
                            CacheResponse cacheResponse = null;
                            // Any Throwable while reading headers or body is wrapped in an
                            // IOException, and the code below reports it through onFailure.
                            try {
                                HashMap<String, String> headerFields = new HashMap<>();
                                Headers2 headers = response.headers();
                                if (headers != null) {
                                    for (int i = 0; i < headers.size(); i++) {
                                        String name = headers.name(i);
                                        String value = headers.value(i);

                                        // When header names repeat, later values overwrite earlier
                                        // ones, so only the last value of each name survives.
                                        headerFields.put(name, value);

                                        // For one specific header name, matched
                                        // case-insensitively, the value is also stored lowercased
                                        // under a second key; a null value becomes "", and a value
                                        // such as "AbC" is stored as "abc".
                                        if (name != null && name.equalsIgnoreCase(ooOO0o00.ooOO0o00(new byte[]{}, 98))) {
                                            headerFields.put(oooo.ooOO0o00(new byte[]{}, 240), value == null ? "" : value.toLowerCase());
                                        }
                                    }
                                }

                                // For the target type the text is left null and only the raw bytes
                                // are kept.
                                if (ResponseTypeChecker.isTargetType(headerFields)) {
                                    byte[] buff = response.body().bytes();
                                    cacheResponse = new CacheResponse(response.isSuccessful(), response.code(), response.message(), headerFields, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                                    cacheResponse.setBytes(buff);
                                } else {
                                    // Reads the body once as bytes, decodes it with the charset of
                                    // its content type, and keeps both the text and the bytes.
                                    if (readTextAsBytes == true) {
                                        byte[] buff = response.body().bytes();
                                        cacheResponse = new CacheResponse(response.isSuccessful(), response.code(), response.message(), headerFields, new String(buff, toCharset(toBody(response.body()))), response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                                        cacheResponse.setBytes(buff);
                                    } else {
                                        // Otherwise string() does the decoding and no bytes are
                                        // stored on the result.
                                        cacheResponse = new CacheResponse(response.isSuccessful(), response.code(), response.message(), headerFields, response.body().string(), response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                                    }
                                }
                                applyHeaders(cacheResponse, response);
                            } catch (Throwable e) {
                                exception = new IOException(e);
                            }

                            // cacheResponse is null only when reading threw, so the fixed fallback
                            // message is used only if exception is somehow null as well.
                            if (cacheResponse != null) {
                                callback.onResponse(RequestImpl.this, cacheResponse);
                            } else {
                                callback.onFailure(RequestImpl.this, exception != null ?
                                        exception : new IOException(oooo.ooOO0o00(new byte[]{}, 25)));
                            }
                        }

                    }
                }
            });
        } catch (Throwable exception) {
            LogUtils.log(exception);
            if (callback != null) {
                callback.onFailure(this, new IOException(exception.getMessage()));
            }
        }
    }

    /**
     * 同步请求
     **/
    @Override
    public CacheResponse execute() {
        // Unlike enqueue, this reports problems through the return value: code 5000 for a missing
        // URL or body, 5001 for any Throwable, and null when the client returns no response.
        try {
            Request2.Builder builder = new Request2.Builder();
            if (TextUtils.isEmpty(url)) {
                JsonParseable.log(oooo.ooOO0o00(new byte[]{}, 198), oooo.ooOO0o00(new byte[]{}, 143));
                // A failure result with no headers and both timestamps set to 1L.
                return new CacheResponse(false, 5000, ooOO0o00.ooOO0o00(new byte[]{}, 50), null, oooo.ooOO0o00(new byte[]{}, 238), 1L, 1L);
            }

            builder.url(url);
            if (requestBody == null) {
                JsonParseable.log(ooOO0o00.ooOO0o00(new byte[]{}, 106), ooOO0o00.ooOO0o00(new byte[]{}, 245));
                return new CacheResponse(false, 5000, oooo.ooOO0o00(new byte[]{}, 2), null, ooOO0o00.ooOO0o00(new byte[]{}, 120), 1L, 1L);
            }

            setConfig(builder);//公共参数赋值

            builder.tag(getTag());//标签赋值


            Request2 request = builder.post(requestBody).build();

            // Blocks the calling thread until the response arrives.
            NetResponse response = client.newCall(request).execute();
            if (response != null) {
                HashMap<String, String> headerFields = new HashMap<>();
                Headers2 headers = response.headers();
                if (headers != null) {
                    for (int i = 0; i < headers.size(); i++) {
                        String name = headers.name(i);
                        String value = headers.value(i);

                        headerFields.put(name, value);

                        // Applies the same lowercase mirroring of one header value as enqueue,
                        // using its own header name and key strings.
                        if (name != null && name.equalsIgnoreCase(ooOO0o00.ooOO0o00(new byte[]{}, 194))) {
                            headerFields.put(ooOO0o00.ooOO0o00(new byte[]{}, 171), value == null ? "" : value.toLowerCase());
                        }
                    }
                }

                CacheResponse cacheResponse = null;
                if (ResponseTypeChecker.isTargetType(headerFields)) {
                    byte[] buff = response.body().bytes();
                    cacheResponse = new CacheResponse(response.isSuccessful(), response.code(), response.message(), headerFields, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                    cacheResponse.setBytes(buff);
                } else {
                    if (readTextAsBytes == true) {
                        byte[] buff = response.body().bytes();
                        cacheResponse = new CacheResponse(response.isSuccessful(), response.code(), response.message(), headerFields, new String(buff, toCharset(toBody(response.body()))), response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                        cacheResponse.setBytes(buff);
                    } else {
                        cacheResponse = new CacheResponse(response.isSuccessful(), response.code(), response.message(), headerFields, response.body().string(), response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                    }
                }

                applyHeaders(cacheResponse, response);

                return cacheResponse;
            } else {
                // A null response gives null here, whereas enqueue reports it through onFailure.
                return null;
            }
        } catch (Throwable exception) {
            // Every Throwable, including one from reading the body, becomes a failure result
            // carrying the exception message.
            return new CacheResponse(false, 5001, exception.getMessage(), null, ooOO0o00.ooOO0o00(new byte[]{}, 230), 1L, 1L);
        }
    }

    /**
     * Despite its name, this copies netResponse.extra() onto the result, not the headers, and does
     * nothing if either argument is null.
     */
    private void applyHeaders(CacheResponse cacheResponse, NetResponse netResponse) {
        if (cacheResponse == null || netResponse == null) {
            return;
        }
        Map<String, Object> extra = netResponse.extra();
        cacheResponse.setExtra(extra);
    }
}
