/*
 * Base for declarative interaction components: each holds the context, the parsed config, the
 * render widget, a listener and attributes copied from the config's style info. The nested factory
 * parses a JSON description, picks a concrete subclass and wires it with setRenderContext,
 * setConfig and load in that order, because load reads the config set just before it. Subclasses
 * then act in invoke and report through listener.onTrigger.
 */
package com.bytedance.adsdk.ugeno.cy.touch;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.component.ComponentConfig;
import com.bytedance.adsdk.ugeno.component.ComponentConfig.StyleInfo;
import com.bytedance.adsdk.ugeno.component.ComponentCreator;
import com.bytedance.adsdk.ugeno.component.ComponentListener;
import com.bytedance.adsdk.ugeno.component.ComponentRegistry;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public abstract class BaseComponent {
    /**
     * context环境
     */
    public Context context;
    /**
     * Copied from config by load; null until load runs or when the config has no style info.
     */
    public StyleInfo styleInfo;
    /**
     * 组件配置信息
     */
    public ComponentConfig config;
    /**
     * 渲染控件
     */
    public BaseWidget renderContext;
    /**
     * 事件回调
     */
    public ComponentListener listener;
    /**
     * 标记
     */
    public String tag;
    /**
     * 组件名称
     */
    public String styleName;
    /**
     * 组件标识
     */
    public String styleValue;
    /**
     * 组件类型
     */
    public String styleType;
    /**
     * Style attributes that subclasses read in invoke; stays null if load found no style info.
     */
    public Map<String, String> attributes;

    public String getStyleType() {
        return styleType;
    }

    public BaseComponent(Context context) {
        this.context = context;
    }
    public String getTag() {
        return tag;
    }
    public void setRenderContext(BaseWidget contentView) {
        this.renderContext = contentView;
    }

    /**
     * Copies the style info's attributes, tag, name, type and value into fields, so setConfig must
     * be called first.
     */
    public void load() {
        styleInfo = config.getStyleInfo();
        if (config == null) return;
        styleInfo = config.getStyleInfo();
        // Without style info the fields keep their previous values, so subclasses must cope with a
        // null attributes map.
        if (styleInfo == null) return;
        attributes = styleInfo.getAttributes();
        tag = styleInfo.getTag();
        styleName = styleInfo.getName();
        styleType = styleInfo.getType();
        styleValue = styleInfo.getValue();
    }

    public void setConfig(ComponentConfig config) {
        this.config = config;
    }

    public void setListener(ComponentListener listener) {
        this.listener = listener;
    }

    public abstract boolean invoke(Object... args);

    public static class ComponentFactory {
        /**
         * Returns null when the widget or JSON is missing, when parsing yields no config or style
         * info, or when no creator is registered for the chosen key.
         */
        public static BaseComponent create(Context context, BaseWidget renderContext, JSONObject jsonObject, JSONObject ad)
                 {
            if (renderContext == null || jsonObject == null) {
                return null;
            }
            ComponentConfig config = ComponentConfig.parse(jsonObject, ad);
            if (config == null) {
                return null;
            }
            StyleInfo styleInfo = config.getStyleInfo();
            if (styleInfo == null) {
                return null;
            }
            String name = styleInfo.getName();

            // One decoded name maps straight to TouchComponent without consulting the registry.
            if (TextUtils.equals(name, StringDecodeKt.decodeString(new byte[]{}, 164))) {
                BaseComponent component = new TouchComponent(context);
                component.setRenderContext(renderContext);
                component.setConfig(config);
                component.load();
                return component;
            }
            ComponentCreator creator;
            // A non-empty name other than a second decoded value selects the creator by the
            // style's value; otherwise, including an empty name, by its tag.
            if (!TextUtils.isEmpty(name) && !TextUtils.equals(name, StringDecodeKt.decodeString(new byte[]{}, 128))) {
                creator = ComponentRegistry.get(styleInfo.getValue());
            }else {
                creator = ComponentRegistry.get(styleInfo.getTag());
            }
            if (creator == null) {
                return null;
            }
            // Components built through the registry go through the same set-up order as the direct
            // case.
            BaseComponent component = creator.create(context);
            component.setRenderContext(renderContext);
            component.setConfig(config);
            component.load();
            return component;
        }
    }
}
