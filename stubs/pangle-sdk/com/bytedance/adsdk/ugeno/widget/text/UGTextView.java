/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried text widgets call; written from those callers: the view of a text widget, a plain TextView. */
package com.bytedance.adsdk.ugeno.widget.text;

import android.content.Context;
import android.widget.TextView;

public class UGTextView extends TextView {
    public UGTextView(Context context) {
        super(context);
    }
}
