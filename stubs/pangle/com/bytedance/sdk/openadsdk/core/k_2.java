// Stand-in for the Pangle SDK's own missing internals (obfuscated name), written from its caller, the reward end card
// controller core.v.vf.s.v:
// com.bytedance.sdk.openadsdk.core.k (here k_2), the JS bridge of an SDK web page (its web view, ad, sizes,
// listeners and the page's events). No SDK page script runs here: the setters keep nothing, no event is sent.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.config.yr;

import org.json.JSONObject;

import java.util.Map;

public class k_2 {
    public k_2(Context context) {
    }

    public k_2 s(SSWebView webView) {
        return this;
    }

    public k_2 vf(SSWebView webView) {
        return this;
    }

    public k_2 vf(yr ad) {
        return this;
    }

    public k_2 s(String value) {
        return this;
    }

    public k_2 m(String value) {
        return this;
    }

    public k_2 m(int type) {
        return this;
    }

    public k_2 s(boolean value) {
        return this;
    }

    public k_2 qv(String value) {
        return this;
    }

    public k_2 vf(String tag) {
        return this;
    }

    public k_2 vf(Map<String, Object> extras) {
        return this;
    }

    public k_2 vf(View view) {
        return this;
    }

    public k_2 vf(com.bytedance.sdk.openadsdk.core.xg.vf sizeProvider) {
        return this;
    }

    public k_2 vf(com.bytedance.sdk.openadsdk.core.xg.x pauseListener) {
        return this;
    }

    public k_2 vf(com.bytedance.sdk.openadsdk.core.p.ei tracker) {
        return this;
    }

    public k_2 vf(com.bytedance.sdk.openadsdk.fc.vf closeListener) {
        return this;
    }

    public void vf(com.bytedance.sdk.openadsdk.core.xg.s loadListener) {
    }

    public void vf(SSWebView.s scrollListener) {
    }

    public void vf(String event, JSONObject data) {
    }

    public void vf(String value, boolean flag) {
    }

    public void vf(int value) {
    }

    public void x(boolean visible) {
    }

    public void f() {
    }

    public void i() {
    }

    public void pa() {
    }
}
