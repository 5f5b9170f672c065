/* Stands for a part of the Pangle SDK's network/image loader (com.bytedance.sdk.component.net): the answer of one load, written from its callers. */
package com.bytedance.sdk.component.net;

public interface ResponseCallback {
    void onResponse(NetResponse response);

    void onError(int code, String message, Throwable error);
}
