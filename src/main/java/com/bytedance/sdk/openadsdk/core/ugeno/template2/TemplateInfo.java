package com.bytedance.sdk.openadsdk.core.ugeno.template2;

/** What a code-built template shows for an ad: its label, description and template id. */
public class TemplateInfo {
    private String label;
    private String description;
    private String templateId;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
