package com.bytedance.sdk.component.net.http;

import java.io.IOException;

/** Body of a {@link NetResponse}. */
public abstract class ResponseBody2 {
    public abstract byte[] bytes() throws IOException;

    public abstract String string() throws IOException;
}
