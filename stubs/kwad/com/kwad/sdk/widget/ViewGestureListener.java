/*
 * Stands for the Kuaishou ad SDK's view gesture listener (com.kwad.sdk.widget.ViewGestureListener), an SDK internal
 * not in this tree: told of a tap on a view and of another gesture (a slide) on it.
 */
package com.kwad.sdk.widget;

import android.view.View;

public interface ViewGestureListener {
    void onClick(View view);

    void onGesture(View view);
}
