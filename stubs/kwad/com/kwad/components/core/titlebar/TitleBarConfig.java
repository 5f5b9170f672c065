/*
 * Stands for the Kuaishou ad SDK's title bar settings (com.kwad.components.core.titlebar.TitleBarConfig), an SDK
 * internal not in this tree: the title the bar shows.
 */
package com.kwad.components.core.titlebar;

public class TitleBarConfig {
    final String title;

    public TitleBarConfig(String title) {
        this.title = title;
    }
}
