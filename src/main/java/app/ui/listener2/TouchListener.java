package app.ui.listener2;

import android.view.MotionEvent;

/** Receives the touch events of a floating popup's container. */
public interface TouchListener {
    void onTouchEvent(MotionEvent event);
}
