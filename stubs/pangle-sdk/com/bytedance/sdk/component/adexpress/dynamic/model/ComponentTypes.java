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

    private final String type;
    private final int widgetType;
    private final DynamicAdModel adModel;
    private final DynamicAdModel altAdModel;
    private String text;
    private String url;
    private String cacheKey;

    public ComponentTypes(String type, int widgetType, DynamicAdModel adModel, DynamicAdModel altAdModel) {
        this.type = type;
        this.widgetType = widgetType;
        this.adModel = adModel;
        this.altAdModel = altAdModel;
    }

    public String getType() {
        return type;
    }

    public int getWidgetType() {
        return widgetType;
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
