package app.clipboard.panel;

import android.view.View;

/** The action views of a floating panel, and its layout hook. */
public interface PanelActionViews extends LayoutAware {
    View getAutoScrollView();

    View getClearView();

    View getCloseView();

    View getCopyAllView();

    View getToTopView();

    @Override
    void onLayout();
}
