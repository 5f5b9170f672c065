// Stand-in for the Pangle SDK's own missing internals: the resource-text lookup under its obfuscated
// name, as the obfuscated code-built layout res.layout.vf.m calls it (vf: a string by name); hands on
// to ResourceText.getString, which the layout's named twin (FeedbackLayout) calls at the same place.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public final class tt {
    private tt() {
    }

    public static String vf(Context context, String name) {
        return ResourceText.getString(context, name);
    }

    /** An image by name, for the UGen render host core.ugeno.render.vf; hands on to ResourceText.load. */
    public static android.graphics.drawable.Drawable m(Context context, String name) {
        return ResourceText.load(context, name);
    }
}
