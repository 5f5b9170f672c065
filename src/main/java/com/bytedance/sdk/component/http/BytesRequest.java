/*
 * Downloads a URL's body as a byte array, either asynchronously through a LoadCallback or blocking
 * through execute. Both paths tag a GET request, add one header, reject an empty url, apply the
 * configured headers, and read the body with readUpTo limited by the declared content length. A
 * body counts as complete only if its size equals the declared length, or, when the length is
 * unknown, if it is non-empty; otherwise the result is a CacheResponse marked unsuccessful.
 */
package com.bytedance.sdk.component.http;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.http.Call2;
import com.bytedance.sdk.component.net.http.Headers2;
import com.bytedance.sdk.component.net.http.NetCallback;
import com.bytedance.sdk.component.net.http.NetResponse;
import com.bytedance.sdk.component.net.http.RequestConfig;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.network.callback.LoadCallback;
import com.bytedance.sdk.component.utils.LogUtils;
import com.stringguard.codec.runtime.StringCodec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import app.codec.strings.StringDecodeKt;

public class BytesRequest extends BaseDownloader {

    public BytesRequest(RequestConfig config) {
        super(config);
    }

    /**
     * Collects bytes until expected have been read or the stream ends. A negative expected means
     * the length is unknown, so the limit becomes Long.MAX_VALUE and reading runs to the end of
     * the stream. An expected of 0 skips the loop and returns an empty array. Example with
     * expected 20000: reads of at most 8192, 8192 and 3616 bytes bring remaining to 0 and stop.
     */
    private static byte[] readUpTo(InputStream in, long expected) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        long remaining = expected < 0 ? Long.MAX_VALUE : expected;
        int count;
        // 一次read不保证读满，循环读取直到读满或流结束
        while (remaining > 0 && (count = in.read(buffer, 0, (int) Math.min(buffer.length, remaining))) != -1) {
            out.write(buffer, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }

    /**
     * An empty url calls callback.onFailure at once without building a request. Exceptions thrown
     * while building or enqueuing are only logged, so the callback gets no call for them.
     */
    public void enqueue(final LoadCallback callback) {
        try {
            Request2 request;
            Request2.Builder builder = new Request2.Builder();
            builder.tag(getTag());
            // The header is added before applyHeaders(builder) is called further down.
            addHeader(StringCodec.decode(new byte[]{}, 203), StringDecodeKt.decodeString(new byte[]{}, 132));
            if (TextUtils.isEmpty(url)) {
                callback.onFailure(this, new IOException(StringCodec.decode(new byte[]{}, 235)));
                return;
            }
            builder.url(url);
            applyHeaders(builder);
            request = builder.get().build();
            Call2 call = client.newCall(request);
            call.enqueue(new NetCallback() {
                @Override
                public void onFailure(Call2 call, IOException e) {
                    if (callback != null) {
                        callback.onFailure(BytesRequest.this, e);
                    }
                }

                @Override
                public void onResponse(Call2 call, NetResponse response) throws IOException {
                    if (callback != null) {
                        HashMap<String, String> headerMap = new HashMap<>();
                        if (response != null) {
                            CacheResponse cacheResponse = new CacheResponse(response.isSuccessful(), response.code(), response.message(), headerMap, null, response.requestTime(), response.responseTime());
                            if (response.isSuccessful()) {
                                InputStream inputStream = null;
                                try {
                                    Headers2 headers = response.headers();
                                    if (headers != null) {
                                        for (int i = 0; i < headers.size(); i++) {
                                            headerMap.put(headers.name(i), headers.value(i));
                                        }
                                    }
                                    long totalSize = response.body().contentLength();
                                    inputStream = response.body().byteStream();
                                    byte[] data = readUpTo(inputStream, totalSize);
                                    // Example: a declared length of 1000 with 1000 bytes read
                                    // keeps the response successful. Reading 900 bytes, or reading
                                    // nothing when the length is -1, replaces it with an
                                    // unsuccessful CacheResponse that keeps the status code and
                                    // headers. A declared length of 0 with an empty body still
                                    // counts as complete.
                                    if (data.length == totalSize || totalSize < 0 && data.length > 0) {
                                        cacheResponse.setBytes(data);
                                    } else {
                                        cacheResponse = new CacheResponse(false, response.code(), StringCodec.decode(new byte[]{}, 25), headerMap, null, response.requestTime(), response.responseTime());
                                    }
                                    callback.onResponse(BytesRequest.this, cacheResponse);
                                } catch (Throwable th) {
                                    LogUtils.logThrowable(th);
                                    callback.onFailure(BytesRequest.this, new IOException(th.getMessage()));
                                } finally {
                                    // The stream is closed whether reading succeeded or not;
                                    // errors from close are ignored.
                                    if (inputStream != null) {
                                        try {
                                            inputStream.close();
                                        } catch (Throwable e) {
                                        }
                                    }
                                }
                            } else {
                                callback.onResponse(BytesRequest.this, cacheResponse);
                            }
                        }
                    }
                }
            });

        } catch (Throwable th) {
            LogUtils.logThrowable(th);
        }

    }

    /**
     * Blocking form of enqueue. It returns null for an empty url, a null response, a
     * non-successful status, a read failure or any exception. For a successful status it returns
     * the bytes, or an unsuccessful CacheResponse when the body is shorter than declared.
     */
    @Override
    public CacheResponse execute() {
        try {
            Request2 request;
            Request2.Builder builder = new Request2.Builder();
            builder.tag(getTag());
            addHeader(StringCodec.decode(new byte[]{}, 129), StringCodec.decode(new byte[]{}, 160));
            if (TextUtils.isEmpty(url)) {
                LogUtils.log(StringDecodeKt.decodeString(new byte[]{}, 136), StringCodec.decode(new byte[]{}, 43));
                return null;
            }
            builder.url(url);
            applyHeaders(builder);
            request = builder.get().build();
            Call2 call = client.newCall(request);

            NetResponse response = call.execute();
            if (response != null) {
                CacheResponse cacheResponse = null;
                if (response.isSuccessful()) {
                    HashMap<String, String> headerMap = new HashMap<>();
                    Headers2 headers = response.headers();
                    if (headers != null) {
                        for (int i = 0; i < headers.size(); i++) {
                            headerMap.put(headers.name(i), headers.value(i));
                        }
                    }
                    long len = response.body().contentLength();
                    InputStream inputStream = null;
                    try {
                        inputStream = response.body().byteStream();
                        byte[] bytes = readUpTo(inputStream, len);
                        if (bytes.length == len || len < 0 && bytes.length > 0) {
                            cacheResponse = new CacheResponse(response.isSuccessful(), response.code(), response.message(), headerMap, null, response.requestTime(), response.responseTime());
                            cacheResponse.setBytes(bytes);
                        } else {
                            cacheResponse = new CacheResponse(false, response.code(), StringCodec.decode(new byte[]{}, 1), headerMap, null, response.requestTime(), response.responseTime());
                        }
                    } catch (Throwable th) {
                        LogUtils.logThrowable(th);
                        return null;
                    } finally {
                        if(inputStream != null){
                            try{
                                inputStream.close();
                            }catch (Throwable e){
                            }
                        }
                    }
                }
                return cacheResponse;
            }
        } catch (Throwable th) {
            LogUtils.logThrowable(th);
        }
        return null;
    }
}
