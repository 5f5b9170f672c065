package app.ui.listener2;

import android.view.View;

/** Told when a floating popup's view is shown (attached/visible again) or hidden. */
public interface PopupCallback {
    /** The popup's view came into the window or became visible. */
    void onViewDetached(View view);

    /** The popup's view was hidden. */
    void onViewClicked(View view);
}
