// Stands for the Pangle SDK's JS-bridge runtime monitor (missing from the tree); the tree's
// callers only keep it and test it for null (RequestBuilder.errorHandler, BaseJsBridge.runtime).
package com.bytedance.sdk.component.dispatch;

public interface ResponseInterceptor {
}
