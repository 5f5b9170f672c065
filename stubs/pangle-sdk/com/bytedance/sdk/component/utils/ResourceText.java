/* Stands for the Pangle SDK's resource lookup by name (com.bytedance.sdk.component.utils.ResourceText), with the
 * members that the template renderer's DisplayUtils, TextSizeCalculator and ViewFactory call. */
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceText {
    private ResourceText() {
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /** The app's string resource of that name, or "" when there is none. */
    public static String getString(Context context, String name) {
        int id = getStringId(context, name);
        return id == 0 ? "" : context.getString(id);
    }
}
