package com.bytedance.sdk.openadsdk.core.ugeno.template2;

/** A named value handed to a code-built template. */
public class TemplateParams {
    private String name;
    private String value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
