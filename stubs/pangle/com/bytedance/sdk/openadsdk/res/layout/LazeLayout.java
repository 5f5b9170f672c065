// Stand-in for the Pangle SDK's own missing internals: a layout whose view is built later, when the host
// shows it (written from its caller core.component.preload.NativeVideoAdController). No lazy build here:
// a plain empty frame; release drops nothing.
package com.bytedance.sdk.openadsdk.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class LazeLayout<T extends View> extends FrameLayout {
    public LazeLayout(Context context, ViewBinder<T> binder, LayoutFactory factory) {
        super(context);
    }

    public void release() {
    }

    /** Binds the view the layout builds. */
    public interface ViewBinder<T extends View> {
    }
}
