/* The answer of an asynchronous Call2 under the name that UrlRequest and BytesRequest import: a Callback2. */
package com.bytedance.sdk.component.net.http;

public interface NetCallback extends Callback2 {
}
