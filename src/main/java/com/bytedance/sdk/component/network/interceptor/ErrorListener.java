package com.bytedance.sdk.component.network.interceptor;

import com.bytedance.sdk.component.httpclient.core.Call;

import java.io.IOException;

/** Told when a request of the HTTP client fails. */
public interface ErrorListener {
    void callFailed(Call call, IOException e);
}
