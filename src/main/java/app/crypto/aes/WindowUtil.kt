/*
 * Adjusts an Android Window's system bars: their colours, transparency, full-screen and immersive
 * layouts, and cutout handling, plus a lookup of a system dimension in pixels. The public layout
 * methods assign a whole systemUiVisibility flag set, which replaces any flags the decor view had
 * before. They then call setShortEdgesCutout so content can also extend into short-edge display
 * cutouts. The colour setters write straight to the window and leave the layout flags alone.
 */
package app.crypto.aes

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.codec.strings.decodeString
import com.natives.codec.strings.NativeStringDecoder
import kotlin.math.roundToInt

/**
 * 功能：Android窗口的状态栏、导航栏等设置
 */
object WindowUtil {
    private fun setShortEdgesCutout(window: Window) {
        // layoutInDisplayCutoutMode exists only from API 28, so on older versions the window is
        // left unchanged.
        if (Build.VERSION.SDK_INT >= 28) {
            val layoutParams = window.attributes
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Reassigning attributes is what makes the window apply the changed params.
            window.attributes = layoutParams
        }
    }

    private fun setTransparentStatusBar(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the now transparent status
        // bar while keeping insets stable. The bar itself stays visible.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = option
    }

    /**
     * 全屏设置
     * @param window [Window]
     */
    fun setFullScreen(window: Window) {
        val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        setShortEdgesCutout(window)
    }

    /**
     * 修改状态栏背景颜色
     * @param window [Window]
     * @param color 颜色值
     */
    fun setStatusBarColor(window: Window, color: Int) {
        window.statusBarColor = color
    }

    /**
     * 沉浸式模式
     * @param window [Window]
     */
    fun setImmersiveMode(window: Window) {
        val decorView = window.decorView
        // Unlike setFullScreen, this also hides the navigation and status bars. IMMERSIVE_STICKY
        // lets a swipe show them for a while without clearing these flags.
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = option
        setShortEdgesCutout(window)
    }

    /**
     * 设置状态栏和导航栏颜色
     * @param window [Window]
     * @param color 颜色值
     */
    fun setStatusAndNavBarColor(window: Window, color: Int) {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
    }

    /**
     * 设置透明状态栏
     * @param window [Window]
     */
    fun setTransparentBars(window: Window) {
        setTransparentStatusBar(window)
        setShortEdgesCutout(window)
    }

    /**
     * 修改底部导航栏背景颜色
     * @param window [Window]
     * @param color 颜色值
     */
    fun setNavigationBarColor(window: Window, color: Int) {
        window.navigationBarColor = color
    }

    /**
     * 功能：(无需权限)获取系统 dimen 资源的像素值，并按当前 Context 的密度校正
     * @param context [Context]对象
     * @return px值
     */
    fun getSystemDimensionSize(context: Context): Int {
        var dimensionSize = 0
        try {
            val resources = Resources.getSystem()
            val resourceId = resources.getIdentifier(decodeString(byteArrayOf(), 175), NativeStringDecoder.decodeString(byteArrayOf(), 168), NativeStringDecoder.decodeString(byteArrayOf(), 149))
            // getIdentifier returns 0 when no such resource exists, so the result stays 0.
            if (resourceId > 0) {
                val sysSize = context.resources.getDimensionPixelSize(resourceId)
                dimensionSize = resources.getDimensionPixelSize(resourceId)
                // If the system value is smaller than the app's value, the app's pixel value is
                // rescaled by system density over app density. For example, 72 px at app density
                // 3.0 with system density 2.0 gives 48.
                if (dimensionSize < sysSize) {
                    val oldDensity = context.resources.displayMetrics.density
                    val systemDensity = Resources.getSystem().displayMetrics.density
                    dimensionSize = (sysSize * systemDensity / oldDensity).roundToInt()
                }
            }
        } catch (e: Resources.NotFoundException) {
            return 0
        }
        return dimensionSize
    }
}
