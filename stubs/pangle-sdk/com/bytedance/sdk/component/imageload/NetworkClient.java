/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload;

import com.bytedance.sdk.component.imageload.net.NetRequest;

/** Fetches the bytes of an image. */
public interface NetworkClient {
    NetResponse call(NetRequest request) throws Exception;
}
