package app.fenmenix.popup;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.ui.listener2.LayoutListener;
import app.ui.listener2.TouchListener;

/**
 * The window-level container of an {@link OverlayPopup}: it hands every touch to
 * {@link #touchListener} (dragging) before its children see it, and tells {@link #layoutListener}
 * after each layout pass.
 */
public class TouchInterceptLayout extends FrameLayout {
    public TouchListener touchListener;
    public LayoutListener layoutListener;
    private final PopupConfig config;

    public TouchInterceptLayout(Context context, PopupConfig config) {
        super(context);
        this.config = config;
    }

    public PopupConfig getConfig() {
        return config;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && layoutListener != null) {
            layoutListener.onLayout();
        }
    }
}
