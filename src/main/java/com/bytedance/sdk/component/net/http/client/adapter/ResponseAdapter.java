package com.bytedance.sdk.component.net.http.client.adapter;

import com.bytedance.sdk.component.httpclient.core.Response;
import com.bytedance.sdk.component.net.http.Headers2;
import com.bytedance.sdk.component.net.http.NetResponse;
import com.bytedance.sdk.component.net.http.ResponseBody2;

import com.bytedance.sdk.component.net.http.ContentType;
import com.bytedance.sdk.component.net.http.Protocol;
import com.bytedance.sdk.component.net.http.ResponseMetrics;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** A client {@link Response} seen as a {@link NetResponse}. */
public class ResponseAdapter extends NetResponse {
    public final Response response;

    public ResponseAdapter(Response response) {
        this.response = response;
    }

    @Override
    public int code() {
        return response.code();
    }

    @Override
    public String message() {
        return response.message();
    }

    @Override
    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    @Override
    public Headers2 headers() {
        Headers2.Builder builder = new Headers2.Builder();
        for (Map.Entry<String, List<String>> e : response.headers().entrySet()) {
            for (String v : e.getValue()) {
                builder.addLenient(e.getKey(), v);
            }
        }
        return builder.build();
    }

    @Override
    public ResponseBody2 body() {
        return new ResponseBody2() {
            @Override
            public byte[] bytes() throws IOException {
                return response.bytes();
            }

            @Override
            public String string() throws IOException {
                return new String(response.bytes(), StandardCharsets.UTF_8);
            }

            @Override
            public InputStream byteStream() {
                try {
                    return new ByteArrayInputStream(response.bytes());
                } catch (IOException e) {
                    return new ByteArrayInputStream(new byte[0]);
                }
            }

            @Override
            public void close() {
                response.close();
            }

            @Override
            public ContentType contentType() {
                String type = response.header("Content-Type");
                return type == null ? null : ContentType.parse(type);
            }

            @Override
            public long contentLength() {
                try {
                    return response.bytes().length;
                } catch (IOException e) {
                    return -1;
                }
            }
        };
    }

    @Override
    public long sentRequestAtMillis() {
        return response.sentRequestAtMillis();
    }

    @Override
    public long receivedResponseAtMillis() {
        return response.receivedResponseAtMillis();
    }

    @Override
    public void close() {
        response.close();
    }

    @Override
    public String header(String name) {
        return response.header(name);
    }

    @Override
    public String headerOrDefault(String name, String defValue) {
        String v = response.header(name);
        return v == null ? defValue : v;
    }

    @Override
    public Protocol protocol() {
        return Protocol.HTTP_1_1;
    }

    @Override
    public ResponseMetrics metrics() {
        return new ResponseMetrics(null);
    }
}
