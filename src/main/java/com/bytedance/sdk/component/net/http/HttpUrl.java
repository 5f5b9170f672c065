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
}
