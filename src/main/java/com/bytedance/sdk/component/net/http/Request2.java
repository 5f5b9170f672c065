/*
 * Describes an HTTP request as a URL, method, header multimap, tag, payload and body, plus a
 * mutable RequestConfig set separately. Builder gathers these values, and build returns an
 * anonymous subclass whose getters read the builder's fields at call time. newBuilder starts a
 * builder from an existing request, copying each header list so edits to the new builder do not
 * change the source's lists. The URL can be given as text, which is prefix-rewritten and parsed
 * into an HttpUrl.
 */
package com.bytedance.sdk.component.net.http;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

public abstract class Request2{
    public abstract HttpUrl getUrl();
    public abstract String getMethod();
    public abstract Map<String, List<String>> getHeaders();
    public abstract Object getTag();

    public Payload getPayload(){
        return null;
    }
    public abstract RequestBody2 getBody();
    /**
     * Not copied by newBuilder or by the Builder, so a request built from a builder starts with a
     * null config.
     */
    public RequestConfig config;

    public void setConfig(RequestConfig config) {
        this.config = config;
    }


    public Builder newBuilder() {
        return new Builder(this);
    }

    public static class Builder{
        public HttpUrl url;
        public String method;
        public Map<String, List<String>> headers;
        public Object tag;
        public RequestBody2 body;
        /**
         * Only this constructor creates headersBuilder; the copying constructor leaves it null.
         */
        public Builder(){
            headers = new HashMap<>();
            headersBuilder = new Headers2.Builder();
        }
        public Payload payload;
        /**
         * Each header list is copied into a new ArrayList, while url, tag, payload and body are
         * shared by reference with the source request.
         */
        public Builder(Request2 request2){
            url = request2.getUrl();
            method = request2.getMethod();
            headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : request2.getHeaders().entrySet()) {
                headers.put(header.getKey(), new ArrayList<>(header.getValue()));
            }
            tag = request2.getTag();
            payload = request2.getPayload();
            body = request2.getBody();

        }

        public Request2 build(){
            // The getters read the builder's fields when called, so changing the builder after
            // build also changes what this request returns.
            return new Request2() {
                @Override
                public HttpUrl getUrl() {
                    return url;
                }

                @Override
                public String getMethod() {
                    return method;
                }

                @Override
                public Map getHeaders() {
                    return headers;
                }

                @Override
                public Object getTag() {
                    return tag;
                }

                @Override
                public Payload getPayload() {
                    return payload;
                }

                @Override
                public RequestBody2 getBody() {
                    return body;
                }

                @Override
                public String toString() {
                    return "";
                }
            };
        }
        /**
         * When the first 3 characters (or else 4) match the decoded prefix ignoring case, they are
         * replaced by the paired decoded prefix and the rest of the text is kept; a null parse
         * result throws with the rewritten text.
         */
        public Builder url(String host) {
            if (host == null) {
                throw new NullPointerException(StringDecodeKt.decodeString(new byte[]{}, 92));
            }
            // Rewrites a matching scheme prefix before parsing.
            if (host.regionMatches(true, 0, NativeStringDecoder.decodeString(new byte[]{}, 115), 0, 3)) {
                host = NativeStringDecoder.decodeString(new byte[]{}, 130) + host.substring(3);
            } else if (host.regionMatches(true, 0, NativeStringDecoder.decodeString(new byte[]{}, 100), 0, 4)) {
                host = NativeStringDecoder.decodeString(new byte[]{}, 19) + host.substring(4);
            }

            HttpUrl parsed = HttpUrl.parse(host);
            if (parsed == null) {
                throw new IllegalArgumentException(NativeStringDecoder.decodeString(new byte[]{}, 76) + host);
            }
            return url(parsed);
        }

        public Builder url(HttpUrl url) {
            this.url = url;
            return this;
        }

        public Builder addHeader2(String name, String value) {
          return   addHeader(name,value);
        }
        /**
         * Values are appended, so a repeated name keeps every value in order; name matching
         * follows the current map, exact for the default HashMap but case-insensitive after
         * headers(Headers2).
         */
        public Builder addHeader(String name, String value) {
            if (!headers.containsKey(name)){
                headers.put(name,new ArrayList<String>());
            }
             headers.get(name).add(value);
            return this;
        }


        /**
         * Replaces the whole map, discarding headers added earlier; a null argument leaves the
         * current headers in place.
         */
        public Builder headers(Headers2 headers2) {
            if(headers2 != null) {
                headers = headers2.toMultimap();
            }
            return this;
        }
        public Headers2.Builder headersBuilder;



        /**
         * Sets the method from the decoded constant and clears any payload to null.
         */
        public Builder get() {
            return method(StringDecodeKt.decodeString(new byte[]{}, 100), (Payload) null);
        }

        /**
         * Method and payload are always set together; the body is set separately through body().
         */
        public Builder method(String method, Payload payload) {
            this.method = method;
            this.payload = payload;
            return this;
        }

        public Builder post(Payload payload) {
            return method(StringDecodeKt.decodeString(new byte[]{}, 128), payload);
        }
        public Builder body(RequestBody2 body2) {
            this.body = body2;
            return this;
        }
        public Builder tag(Object tag){
            this.tag = tag;
            return this;
        }

    }
}
