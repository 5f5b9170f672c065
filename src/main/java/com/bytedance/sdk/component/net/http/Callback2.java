package com.bytedance.sdk.component.net.http;

import java.io.IOException;

/** Answer of an asynchronous {@link Call2}. */
public interface Callback2 {
    void onFailure(Call2 call, IOException e);

    void onResponse(Call2 call, NetResponse response) throws IOException;
}
