// Stands for the Pangle SDK's JS-bridge call context (missing from the tree): the page URL, the
// Context, the dispatcher and the decision for one call; written from BaseJsBridge and the handlers.
package com.bytedance.sdk.component.dispatch;

import android.content.Context;

public class RequestContext {
    public String url;
    public Context context;
    public RequestDispatcher handler;
    public Decision decision;

    public Context getContext() {
        return context;
    }
}
