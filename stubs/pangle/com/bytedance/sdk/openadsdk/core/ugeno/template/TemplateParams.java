// Stand-in for the Pangle SDK's own missing internals: the request for a UGen template that a
// reward dialog mode (DialogMode) hands to ugeno.loader.TemplateLoader; written from that caller.
package com.bytedance.sdk.openadsdk.core.ugeno.template;

public class TemplateParams {
    private String templateName;
    private String templateValue;
    private String fallbackName;

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateValue(String templateValue) {
        this.templateValue = templateValue;
    }

    public void setFallbackName(String fallbackName) {
        this.fallbackName = fallbackName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateValue() {
        return templateValue;
    }

    public String getFallbackName() {
        return fallbackName;
    }
}
