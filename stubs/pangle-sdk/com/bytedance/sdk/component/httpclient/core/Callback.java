// Stand-in for the Pangle SDK's internal HTTP client (httpclient.core), which is not in the tree; it hands on to okhttp3.
package com.bytedance.sdk.component.httpclient.core;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;
}
