// Stands for the Pangle SDK's streaming JS-bridge method (missing from the tree); written from
// RequestDispatcher, which only tells it apart from the other methods.
package com.bytedance.sdk.component.dispatch;

public abstract class StreamHandler<P, R> extends RouteInfo<P, R> {
}
