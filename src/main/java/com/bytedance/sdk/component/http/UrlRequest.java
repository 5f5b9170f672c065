/*
 * Sends a request whose URL is either used as given or rebuilt from the url's scheme, host, path
 * and query, plus parameters added through putQueryParam. enqueue and execute build the same
 * request (URL, configured headers, the clientOptions body, the tag) and turn the reply into a
 * CacheResponse with status, message, all headers and the body as a string. Parameters parsed from
 * the url are merged into the shared queryParams map, so they stay there for later calls on the
 * same instance.
 */
package com.bytedance.sdk.component.http;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.net.http.Call2;
import com.bytedance.sdk.component.net.http.Headers2;
import com.bytedance.sdk.component.net.http.HttpUrl;
import com.bytedance.sdk.component.net.http.NetCallback;
import com.bytedance.sdk.component.net.http.NetResponse;
import com.bytedance.sdk.component.net.http.RequestBody2;
import com.bytedance.sdk.component.net.http.RequestConfig;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.net.http.ResponseBody2;
import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.network.callback.LoadCallback;
import com.bytedance.sdk.component.network.log.NetLogger;
import com.bytedance.sdk.component.utils.LogUtils;
import com.stringguard.codec.runtime.StringCodec;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.codec.strings.StringDecodeKt;

/**
 * 根据地址与手动添加的Query参数拼装url后执行的请求
 */
public class UrlRequest extends BaseDownloader {

    /**
     * Passed to builder.body on every request; the constructor sets it to noCacheOptions.
     */
    private RequestBody2 clientOptions;
    /**
     * 原始的url,不了通过sdk拼装
     */
    private boolean rawUrl;
    //手动添加的Query 参数
    private Map<String, String> queryParams;

    /**
     * Shared option sets built with RequestBody2.Keyframe2, one with noCache() applied and one
     * with nothing set.
     */
    public static final RequestBody2 noCacheOptions = new RequestBody2.Keyframe2().noCache().build();
    public static final RequestBody2 defaultOptions = new RequestBody2.Keyframe2().build();

    public UrlRequest(RequestConfig config) {
        super(config);
        this.clientOptions = noCacheOptions;
        this.rawUrl = false;
        this.queryParams = new HashMap<>();
    }

    /**
     * A null key is logged and dropped. A null value is stored and later sent as an empty string.
     * An existing key has its value replaced, and since the map is a HashMap, parameters go out in
     * no fixed order.
     */
    public void putQueryParam(String key, String value) {
        if (key == null) {
            NetLogger.log(StringDecodeKt.decodeString(new byte[]{}, 47), StringCodec.decode(new byte[]{}, 20));
            return;
        }
        queryParams.put(key, value);
    }

    /**
     * Unlike BytesRequest, any exception while building or enqueuing reaches callback.onFailure as
     * an IOException with the same message, and is logged only when NetLogger is in debug mode.
     */
    public void enqueue(final LoadCallback callback) {
        Request2 request;
        try {

            Request2.Builder builder = new Request2.Builder();
            if (this.rawUrl) {
                //若使用原始的url  无需拼装成HttpUrl
                builder.url(url);
            } else {
                // Only the scheme, host, encoded path and query of the url are carried over to the
                // rebuilt URL.
                HttpUrl.Builder b = new HttpUrl.Builder();
                Uri u = Uri.parse(this.url);
                b.scheme(u.getScheme());
                b.host(u.getHost());
                String path = u.getEncodedPath();
                // When the path begins with the decoded prefix, substring(1) strips only its first
                // character before it is set as the encoded path.
                if (!TextUtils.isEmpty(path)) {
                    if (path.startsWith(StringDecodeKt.decodeString(new byte[]{}, 114))) {
                        path = path.substring(1);
                    }
                    b.encodedPath(path);
                }

                //1.提取原有的query
                Set<String> keys = u.getQueryParameterNames();
                if (keys != null && keys.size() > 0) {
                    for (String key : keys) {
                        // Values from the url overwrite entries of the same name added by
                        // putQueryParam, and getQueryParameter keeps only the first value of a
                        // repeated name. Example: with url ?a=1&a=2 and putQueryParam("a", "x"),
                        // the request sends a=1.
                        queryParams.put(key, u.getQueryParameter(key));
                    }
                }
                //2.重拼query
                for (Map.Entry<String, String> entry : this.queryParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Entries with a null or empty key are skipped. Key and value are each run
                    // through URLEncoder, using the decoded charset name, before
                    // addQueryParameter.
                    if (!TextUtils.isEmpty(key)) {
                        key = URLEncoder.encode(key, StringCodec.decode(new byte[]{}, 139));
                        if (value == null) {
                            value = "";
                        }
                        value = URLEncoder.encode(value, StringDecodeKt.decodeString(new byte[]{}, 176));
                        b.addQueryParameter(key, value);
                    }
                }
                builder.url(b.build());
            }
            applyHeaders(builder);
            builder.body(this.clientOptions);
            builder.tag(getTag());
            request = builder.get().build();
            Call2 call = client.newCall(request);
            call.enqueue(new NetCallback() {
                @Override
                public void onFailure(Call2 call, IOException e) {
                    if (callback != null) {
                        callback.onFailure(UrlRequest.this, e);
                    }
                }

                @Override
                public void onResponse(Call2 call, NetResponse response) throws IOException {
                    if (callback != null) {
                        HashMap<String, String> headerMap = new HashMap<>();
                        if (response != null) {
                            Headers2 headers = response.headers();
                            if (headers != null) {
                                for (int i = 0; i < headers.size(); i++) {
                                    headerMap.put(headers.name(i), headers.value(i));
                                }
                            }
                            ResponseBody2 body = response.body();
                            String str = body == null ? "" : body.string();
                            CacheResponse cacheResponse = new CacheResponse(response.isSuccessful(), response.code(), response.message(), headerMap, str, response.requestTime(), response.responseTime());
                            callback.onResponse(UrlRequest.this, cacheResponse);
                        }
                    }
                }
            });

        } catch (Throwable th) {

            if(NetLogger.isDebug()){
                LogUtils.logThrowable(th);
            }
            if (callback != null) {
                callback.onFailure(this, new IOException(th.getMessage()));
            }

        }
    }

    /**
     * Blocking form of enqueue. It returns a CacheResponse for any status, successful or not. It
     * returns null when the call gives no response, or when anything throws, after logging the
     * throwable.
     */
    @Override
    public CacheResponse execute() {
        try {

            Request2.Builder builder = new Request2.Builder();
            if (this.rawUrl) {
                builder.url(url);
            } else {
                HttpUrl.Builder b = new HttpUrl.Builder();
                Uri u = Uri.parse(this.url);
                b.scheme(u.getScheme());
                b.host(u.getHost());
                String path = u.getEncodedPath();
                if (!TextUtils.isEmpty(path)) {
                    if (path.startsWith(StringCodec.decode(new byte[]{}, 159))) {
                        path = path.substring(1);
                    }
                    b.encodedPath(path);
                }

                //1.提取原有的query
                Set<String> keys = u.getQueryParameterNames();
                // As in enqueue, the url's parameters are written into queryParams, so a later
                // call sends them together with any values added since.
                if (keys != null && keys.size() > 0) {
                    for (String key : keys) {
                        queryParams.put(key, u.getQueryParameter(key));
                    }
                }
                //2.重拼query
                for (Map.Entry<String, String> entry : this.queryParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(key)) {
                        key = URLEncoder.encode(key, StringCodec.decode(new byte[]{}, 209));
                        if (value == null) {
                            value = "";
                        }
                        value = URLEncoder.encode(value, StringCodec.decode(new byte[]{}, 150));
                        b.addQueryParameter(key, value);
                    }
                }
                builder.url(b.build());
            }
            applyHeaders(builder);
            builder.body(this.clientOptions);
            builder.tag(getTag());
            Request2 request = builder.get().build();
            Call2 call = client.newCall(request);

            NetResponse response = call.execute();
            if (response != null) {
                HashMap<String, String> headerMap = new HashMap<>();
                Headers2 headers = response.headers();
                if (headers != null) {
                    for (int i = 0; i < headers.size(); i++) {
                        headerMap.put(headers.name(i), headers.value(i));
                    }
                }

                ResponseBody2 body = response.body();
                // The body is read once as a string, with no check against the declared length as
                // in BytesRequest.
                String str = body == null ? "" : body.string();
                CacheResponse cacheResponse = new CacheResponse(response.isSuccessful(), response.code(), response.message(), headerMap, str, response.requestTime(), response.responseTime());
                return cacheResponse;
            }

        } catch (Throwable th) {
            LogUtils.logThrowable(th);
        }
        return null;
    }
}
