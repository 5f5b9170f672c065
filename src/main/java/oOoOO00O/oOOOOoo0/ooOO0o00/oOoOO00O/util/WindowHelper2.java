package oOoOO00O.oOOOOoo0.ooOO0o00.oOoOO00O.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.fenmenix.popup.PopupConfig;

/**
 * Drags a floating popup: the window follows the finger, kept on the screen, not above
 * {@link PopupConfig#minY} and not wider or taller than the configured maximum.
 */
public class WindowHelper2 {
    private final Context context;
    private final PopupConfig config;
    private float lastX;
    private float lastY;

    public WindowHelper2(Context context, PopupConfig config) {
        this.context = context;
        this.config = config;
    }

    public void handleTouch(View container, MotionEvent event, WindowManager windowManager, WindowManager.LayoutParams params) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - lastX);
                int dy = (int) (event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                int maxX = Math.max(0, Math.min(config.maxWidth, DisplayUtils.getScreenWidth(context)) - container.getWidth());
                int maxY = Math.max(0, Math.min(config.maxHeight, DisplayUtils.getScreenHeight(context)) - container.getHeight());
                int minY = Math.max(config.minY, 0);
                params.x = Math.max(0, Math.min(maxX, params.x + dx));
                params.y = Math.max(minY, Math.min(maxY, params.y + dy));
                if (container.isAttachedToWindow()) {
                    windowManager.updateViewLayout(container, params);
                }
                break;
            default:
                break;
        }
    }
}
