// Stand-in for the Pangle SDK's own missing internals: the page view of the UGen interact web component
// (written from its caller, InteractWebComponent): a plain WebView with JavaScript on that keeps the
// template's extras, host and material; no SDK bridge is set up on it.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import com.bytedance.adsdk.ugeno.animation.ApiFunction;
import com.bytedance.sdk.component.widget.meta.MaterialMeta;

import java.util.Map;

public class InteractWebView extends WebView {
    private Map<String, Object> extraMap;
    private ApiFunction ugenContext;
    private MaterialMeta materialMeta;

    public InteractWebView(Context context) {
        super(context);
    }

    public void setUGenExtraMap(Map<String, Object> extraMap) {
        this.extraMap = extraMap;
    }

    public void setUGenContext(ApiFunction ugenContext) {
        this.ugenContext = ugenContext;
    }

    public void setMaterialMeta(MaterialMeta materialMeta) {
        this.materialMeta = materialMeta;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initSettings() {
        getSettings().setJavaScriptEnabled(true);
    }

    public void initBridge() {
    }
}
