package com.bytedance.sdk.component.net.http;

import java.io.IOException;

/** One request, run now or queued. */
public interface Call2 extends Cloneable {
    NetResponse execute() throws IOException;

    void enqueue(Callback2 callback);

    void cancel();

    boolean isCanceled();

    Call2 copy();
}
