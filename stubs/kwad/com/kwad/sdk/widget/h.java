/*
 * Stands for the Kuaishou ad SDK's view tap helper (obfuscated com.kwad.sdk.widget.h), an SDK internal not in this
 * tree: it hands the view's taps to its listener's a(v) (the stand-in tells no other gestures).
 */
package com.kwad.sdk.widget;

import android.content.Context;
import android.view.View;

public class h {
    public h(Context context, View view, d listener) {
        view.setOnClickListener(listener::a);
    }
}
