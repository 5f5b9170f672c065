// Stands for the Pangle SDK's JS-bridge method base (missing from the tree): a named bridge method
// with the lowest decision it accepts; written from its callers in component/dispatch.
package com.bytedance.sdk.component.dispatch;

public abstract class RouteInfo<P, R> {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Decision getMinDecision() {
        return Decision.DEFAULT;
    }
}
