// Stand-in for com.bytedance.sdk.component.adexpress.dynamic.model.StyleAdapter, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.adexpress.dynamic.model;

/** The style values that gesture handling reads from a template node. */
public class StyleAdapter {
    private String placeholder;
    private String widthSpec;

    public StyleAdapter(String placeholder, String widthSpec) {
        this.placeholder = placeholder;
        this.widthSpec = widthSpec;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getWidthSpec() {
        return widthSpec;
    }
}
