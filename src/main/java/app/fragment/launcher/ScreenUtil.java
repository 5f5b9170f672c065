/*
 * Gives the screen width in pixels through one shared instance, reading the system display metrics
 * afresh on every call.
 */
package app.fragment.launcher;

import android.content.res.Resources;

/**
 * 屏幕工具
 * 使用 Resources.getSystem() 获取，无需 Context
 */
public final class ScreenUtil {

    public static final ScreenUtil INSTANCE = new ScreenUtil();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ScreenUtil() {}

    /**
     * 获取屏幕宽度（像素）
     */
    public final int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
