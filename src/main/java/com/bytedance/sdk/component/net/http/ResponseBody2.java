package com.bytedance.sdk.component.net.http;

import java.io.IOException;
import java.io.InputStream;

/** Body of a {@link NetResponse}. */
public abstract class ResponseBody2 {
    public abstract byte[] bytes() throws IOException;

    public abstract String string() throws IOException;

    public abstract InputStream byteStream();

    public abstract void close();

    public abstract ContentType contentType();

    public abstract long contentLength();
}
