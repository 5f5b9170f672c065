package com.bytedance.sdk.component.net.http;

import java.net.MalformedURLException;
import java.net.URL;

/** A parsed request URL. */
public final class HttpUrl {
    private final String value;

    private HttpUrl(String value) {
        this.value = value;
    }

    /** Returns null when the text is not a URL. */
    public static HttpUrl parse(String url) {
        try {
            new URL(url);
            return new HttpUrl(url);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public URL toUrl() {
        try {
            return new URL(value);
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }

    /** Builds a URL from its parts; the path and query parts are given already encoded. */
    public static final class Builder {
        private String scheme;
        private String host;
        private String encodedPath = "";
        private final StringBuilder query = new StringBuilder();

        public Builder scheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        /** The path without its leading slash. */
        public Builder encodedPath(String encodedPath) {
            this.encodedPath = encodedPath;
            return this;
        }

        public Builder addQueryParameter(String name, String value) {
            query.append(query.length() == 0 ? "" : "&").append(name).append('=').append(value);
            return this;
        }

        public HttpUrl build() {
            StringBuilder sb = new StringBuilder(scheme).append("://").append(host).append('/').append(encodedPath);
            if (query.length() > 0) {
                sb.append('?').append(query);
            }
            return new HttpUrl(sb.toString());
        }
    }
}
