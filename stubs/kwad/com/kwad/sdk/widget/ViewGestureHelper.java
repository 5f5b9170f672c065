/*
 * Stands for the Kuaishou ad SDK's view gesture helper (com.kwad.sdk.widget.ViewGestureHelper), an SDK internal not
 * in this tree: hands a tap on the view to its listener (no slide is detected here).
 */
package com.kwad.sdk.widget;

import android.view.View;

public final class ViewGestureHelper {
    public ViewGestureHelper(View view, ViewGestureListener listener) {
        view.setOnClickListener(listener::onClick);
    }
}
