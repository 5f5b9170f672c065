/* Stands for a part of the Pangle SDK's dynamic template renderer (com.bytedance.sdk.component.adexpress.dynamic.model.ComponentTypes)
 * that its carried LayoutNode and adExtras read: one template element's kind, widget type, text, URL, cache key and its style models.
 * Written from those callers. */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.HashMap;

public class ComponentTypes {
    /** Widget type id by element type name (filled by the template parser); -1 for a name it does not know. */
    public static final HashMap<String, Integer> typeIds = new HashMap<String, Integer>() {
        @Override
        public Integer get(Object key) {
            Integer id = super.get(key);
            return id == null ? -1 : id;
        }
    };

    private String type;
    private Integer widgetType;
    private DynamicAdModel adModel;
    private DynamicAdModel altAdModel;
    private String label;
    private String extra;
    private String text;
    private String url;
    private String cacheKey;

    public ComponentTypes(String type, int widgetType, DynamicAdModel adModel, DynamicAdModel altAdModel) {
        this.type = type;
        this.widgetType = widgetType;
        this.adModel = adModel;
        this.altAdModel = altAdModel;
    }

    /** An element the template tree builder fills by its setters; its widget type follows its type name. */
    public ComponentTypes() {
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAdModel(DynamicAdModel adModel) {
        this.adModel = adModel;
    }

    /** The tree builder's name for the alternative style model. */
    public DynamicAdModel getAdExtras() {
        return altAdModel;
    }

    public void setAdExtras(DynamicAdModel model) {
        this.altAdModel = model;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The element's style properties (its style model). */
    public DynamicAdModel getProperties() {
        return adModel;
    }

    /** The element's horizontal offset, from its style. */
    public float getOffset() {
        return adModel != null ? adModel.getXOffset() : 0f;
    }

    public String getType() {
        return type;
    }

    public int getWidgetType() {
        return widgetType != null ? widgetType : typeIds.get(type);
    }

    public DynamicAdModel getAdModel() {
        return adModel;
    }

    /** The style model used instead of the main one when the element asks for it. */
    public DynamicAdModel getAltAdModel() {
        return altAdModel;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    private String templateName;

    /** The name of the native template the element stands for, if any. */
    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
