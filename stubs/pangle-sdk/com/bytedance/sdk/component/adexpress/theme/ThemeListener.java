/* Stands for the Pangle SDK's theme listener (com.bytedance.sdk.component.adexpress.theme.ThemeListener): follows the
 * host's day/night theme broadcasts. Written from webview.AdWebViewHolder. */
package com.bytedance.sdk.component.adexpress.theme;

public interface ThemeListener {
    default void onThemeChanged(int theme) {
    }
}
