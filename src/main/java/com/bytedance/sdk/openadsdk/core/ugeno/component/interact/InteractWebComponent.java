/*
 * A widget that hosts an InteractWebView and loads a URL from its attributes. createView builds
 * the web view. render then gives it the extra map and API context, sets up its settings and
 * bridge, attaches a MaterialMeta built from an integer in the raw data, and finally loads the
 * URL. setAttribute keeps a value for the URL key only when it is non-empty and starts with the
 * expected prefix; otherwise it stores a fallback.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class InteractWebComponent extends BaseWidget {
    private String url;
    private Map<String, Object> extraMap;

    public InteractWebComponent(Context context) {
        super(context);
    }

    public void initComponents() {
        // When the attribute was never set, url is empty and a decoded default is loaded instead.
        if (TextUtils.isEmpty(url)) {
            url = StringDecodeKt.decode(new byte[]{}, 85);
        }
        ((InteractWebView) this.view).loadUrl(url);
    }

    @Override
    public void render() {
        // The casts below require that view was created by createView, because it must be an
        // InteractWebView.
        super.render();
        extraMap = this.apiFunction.getExtraMap();

        ((InteractWebView) this.view).setUGenExtraMap(extraMap);
        ((InteractWebView) this.view).setUGenContext(this.apiFunction);
        ((InteractWebView) this.view).initSettings();
        ((InteractWebView) this.view).initBridge();
        JSONObject data = getRawData();

        if (data != null) {
            com.bytedance.sdk.component.widget.meta.MaterialMeta materialMeta = new com.bytedance.sdk.component.widget.meta.MaterialMeta();
            // A missing key gives 0.
            materialMeta.setValue(data.optInt(NativeStringDecoder.decode(new byte[]{}, 255), 0));
            ((InteractWebView) this.view).setMaterialMeta(materialMeta);
        }
        this.initComponents();
    }

    @Override
    public View createView() {
        return applyTransform();
    }

    /**
     * 页面容器
     */
    public InteractWebView applyTransform() {
        this.view = new InteractWebView(context);
        return (InteractWebView) this.view;
    }

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        // Every attribute, including this one, reaches the base widget first.
        if (name.equals(StringDecodeKt.decode(new byte[]{}, 85))) {
            if (TextUtils.isEmpty(value) || !value.startsWith(NativeStringDecoder.decode(new byte[]{}, 218))) {
                url = StringDecodeKt.decode(new byte[]{}, 124);
                return;
            }
            this.url = value;
        }
    }
}
