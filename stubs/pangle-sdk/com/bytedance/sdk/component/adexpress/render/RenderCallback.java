/* Stands for the Pangle SDK renderer's answer (com.bytedance.sdk.component.adexpress.render.RenderCallback), written from
 * its callers: the dynamic renderer answers with the rendered view and its result, or the size the template measured;
 * the web renderer (webview.AdWebViewHolder, render.TimeoutController) with the web view and its size, the holder and its
 * result, or an error code. A callback takes the answers of the renderer it is given to; the others do nothing. */
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

import com.bytedance.sdk.component.adexpress.webview.AdWebViewHolder;

public interface RenderCallback {
    default void display(View view, RenderResult result) {
    }

    default void display(double width, double height) {
    }

    default void onSuccess(View view, SizeParams size) {
    }

    default void onSuccess(AdWebViewHolder holder, RenderResult result) {
    }

    default void onError(int code, String message) {
    }

    default void onFailure(int code) {
    }
}
