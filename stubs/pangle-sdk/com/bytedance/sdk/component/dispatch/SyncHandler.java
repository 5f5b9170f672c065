// Stands for the Pangle SDK's synchronous JS-bridge method (missing from the tree): answers a
// call at once with invoke's result; written from its callers (core/jsbridge3, component/dispatch).
package com.bytedance.sdk.component.dispatch;

public abstract class SyncHandler<P, R> extends RouteInfo<P, R> {
    public abstract R invoke(P params, RequestContext context) throws Exception;
}
