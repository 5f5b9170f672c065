package app.media.loader;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import ad.overlay.AdManager2;

/** Sizes of the ad layouts: the screen's width, and a re-layout once a view got its place. */
public final class LayoutSizer {
    private LayoutSizer() {
    }

    private static DisplayMetrics metrics() {
        Context context = AdManager2.getDefault().getApplication();
        return context == null ? null : context.getResources().getDisplayMetrics();
    }

    /** The screen's width in pixels (0 before the application is known). */
    public static int getScreenWidth() {
        DisplayMetrics m = metrics();
        return m == null ? 0 : m.widthPixels;
    }

    /** The width an express ad is laid out at, in dp: the screen's width. */
    public static float getLayoutWidth() {
        DisplayMetrics m = metrics();
        return m == null ? 0 : m.widthPixels / m.density;
    }

    /** Lays the view out again once it has been placed in its parent. */
    public static void waitForLayout(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                view.requestLayout();
            }
        });
    }
}
