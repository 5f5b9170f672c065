/*
 * Stands for the Kuaishou ad SDK's landing page title bar (com.kwad.components.core.titlebar.TitleBarHelper), an SDK
 * internal not in this tree: a plain text bar at the top of the page's root view showing the title; a tap on it
 * is the back action.
 */
package com.kwad.components.core.titlebar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TitleBarHelper {
    public interface TitleBarActionListener {
        void onBackClick(View view);

        void onCloseClick(View view);
    }

    private final TextView titleBar;
    private boolean enabled;
    private TitleBarActionListener listener;

    public TitleBarHelper(View root) {
        titleBar = new TextView(root.getContext());
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).addView(titleBar, 0);
        }
        titleBar.setOnClickListener(v -> {
            if (enabled && listener != null) {
                listener.onBackClick(v);
            }
        });
    }

    public void setTitleBarConfig(TitleBarConfig config) {
        titleBar.setText(config == null ? null : config.title);
    }

    public void setTitleBarEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTitleBarActionListener(TitleBarActionListener listener) {
        this.listener = listener;
    }

    public View getTitleBarView() {
        return titleBar;
    }
}
