/* Stands for the Pangle SDK's resource lookup by name (com.bytedance.sdk.component.utils.ResourceText), with the
 * members that the template renderer's DisplayUtils, TextSizeCalculator and ViewFactory call (strings and drawables by name). */
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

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

    private static int drawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** The app's drawable of that name (for the reward tip dialogs' icons), or null when there is none. */
    public static android.graphics.drawable.Drawable load(Context context, String name) {
        int id = drawableId(context, name);
        return id == 0 ? null : context.getResources().getDrawable(id, context.getTheme());
    }

    /** Sets the app's drawable of that name as the view's background (nothing when there is none). */
    public static void loadBackground(Context context, String name, View view) {
        int id = drawableId(context, name);
        if (id != 0) {
            view.setBackgroundResource(id);
        }
    }

    /** Sets the app's drawable of that name as the image (nothing when there is none). */
    public static void loadImage(Context context, String name, ImageView view) {
        int id = drawableId(context, name);
        if (id != 0) {
            view.setImageResource(id);
        }
    }

    /** PlayableDialogMode's name for getString: the app's string resource of that name, or "". */
    public static String getText(Context context, String name) {
        return getString(context, name);
    }
}
