/*
 * Controls the window's system bars: it reads the status bar height from system resources, sets
 * bar colors, switches decor-view system UI flags for immersive or edge-to-edge layouts, and grows
 * views so their content clears the status bar. Every setter returns the object through apply, so
 * calls can be chained. The modes that extend layout under the bars also call enableDisplayCutout,
 * which on Android 9 and later lets content fill the cutout area. Each flag-setting method
 * overwrites systemUiVisibility, so the last one called decides the flags.
 */
package app.crashreport.fragment

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.natives.codec.strings.NativeStringDecoder

import app.codec.strings.decodeString

import kotlin.math.roundToInt

/**
 * 状态栏工具类
 */
object StatusBarHelper {

    /**
     * 获取状态栏高度
     * @param context 上下文
     * @return 状态栏高度（px），获取失败返回 0
     */
    fun getStatusBarHeight(context: Context): Int {
        // Only Resources.NotFoundException is caught and mapped to 0; an identifier of 0 means the
        // lookup found nothing and also yields 0.
        return try {
            // 步骤1：通过系统资源获取状态栏高度资源ID
            val identifier = Resources.getSystem().getIdentifier(
                decodeString(byteArrayOf(), 116),
                decodeString(byteArrayOf(), 168),
                NativeStringDecoder.decodeString(byteArrayOf(), 216)
            )

            // 步骤2：资源ID有效，解析高度
            if (identifier > 0) {
                val contextHeight =
                    context.resources.getDimensionPixelSize(identifier) // 应用上下文获取的高度
                var systemHeight =
                    Resources.getSystem().getDimensionPixelSize(identifier) // 系统资源获取的高度

                // 系统资源高度小于应用资源高度时，按两者的屏幕密度换算
                if (systemHeight < contextHeight) {
                    val contextDensity = context.resources.displayMetrics.density
                    val systemDensity = Resources.getSystem().displayMetrics.density
                    // The app-side size is scaled by the density ratio: 72 px at app density 3.0
                    // with system density 2.0 becomes 72 × 2.0 / 3.0 = 48.
                    systemHeight = (contextHeight * systemDensity / contextDensity).roundToInt()
                }

                systemHeight
            } else {
                0 // 资源ID无效，返回0
            }
        } catch (e: Resources.NotFoundException) {
            0 // 资源不存在异常，返回0
        }
    }

    // ---------------------- 状态栏颜色设置 ----------------------

    /**
     * 设置状态栏颜色
     * @param window 目标窗口
     * @param color 颜色值（如 Color.WHITE、0xFFFF0000）
     * @return 链式调用实例
     */
    fun setStatusBarColor(window: Window, color: Int): StatusBarHelper = apply {
        window.statusBarColor = color
    }

    /**
     * 设置状态栏+底部导航栏颜色
     * @param window 目标窗口
     * @param barColor 颜色值（状态栏和导航栏使用同一颜色）
     */
    fun setBarColors(window: Window, barColor: Int): StatusBarHelper = apply {
        // Both colors go through the public setters, so the status and navigation bars end up
        // identical.
        setStatusBarColor(window, barColor)  // 设置状态栏颜色
        setNavigationBarColor(window, barColor)  // 设置导航栏颜色
    }

    // ---------------------- 沉浸式/全屏模式 ----------------------
    /**
     * 设置沉浸式模式
     * @param window 目标窗口
     */
    fun setImmersive(window: Window): StatusBarHelper = apply {
        val systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or  // 内容延伸到状态栏下方
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or    // 内容延伸到导航栏下方
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or           // 隐藏导航栏
                View.SYSTEM_UI_FLAG_FULLSCREEN or                // 隐藏状态栏
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY             // 滑动后临时显示，随后自动隐藏
        // Assigning the whole flag set drops whatever earlier calls set, including
        // SYSTEM_UI_FLAG_LAYOUT_STABLE.
        window.decorView.systemUiVisibility = systemUiFlags
        enableDisplayCutout(window)
    }

    /**
     * 设置底部导航栏颜色
     * @param window 目标窗口
     * @param color 颜色值（如 Color.WHITE、0xFF0000FF）
     * @return 链式调用实例
     */
    fun setNavigationBarColor(window: Window, color: Int): StatusBarHelper = apply {
        window.navigationBarColor = color
    }

    // ---------------------- 布局边界控制 ----------------------

    /**
     * 设置透明状态栏（沉浸式基础效果）
     * @param window 目标窗口
     */
    fun makeBarsTransparent(window: Window): StatusBarHelper = apply {
        makeStatusBarTransparent(window)
        // 适配异形屏
        enableDisplayCutout(window)
    }


    // ---------------------- 异形屏适配（适配Android 9+ 刘海屏） ----------------------

    /**
     * 解决刘海屏/异形屏状态栏遮挡问题
     * @param window 目标窗口
     */
    private fun enableDisplayCutout(window: Window) {
        // layoutInDisplayCutoutMode exists only from API 28, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The attributes are assigned back so the window applies the new mode.
            window.attributes = lp
        }
    }


    /**
     * 为视图增加状态栏高度（高度和顶部内边距），自适应高度时等布局完成后再处理
     */
    fun addStatusBarPadding(context: Context, view: View): StatusBarHelper = apply {
        val height = getStatusBarHeight(context)
        // The view must already have layout params; a null value throws when its height is read.
        val lp = view.layoutParams
        // These two values are the negative constants -2 and -1, so adding to them would not give
        // a height; the update is posted to run after layout, when view.height holds the measured
        // size.
        if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT ||
            lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            view.post {
                applyTopOffset(lp, view, height)
            }
        } else {
            // A fixed height and the top padding grow by the same amount, e.g. 100 px with a 66 px
            // bar becomes 166 px with 66 px more padding, leaving the content area unchanged. Each
            // call adds again, so it must run only once per view.
            lp.height += height
            view.setPadding(
                view.paddingLeft,
                view.paddingTop + height,
                view.paddingRight,
                view.paddingBottom
            )
            view.layoutParams = lp
        }
    }

    private fun applyTopOffset(
        lp: ViewGroup.LayoutParams,
        view: View,
        topOffset: Int
    ) {
        // The flexible height becomes a fixed one, so a later call takes the fixed-height branch.
        lp.height = view.height + topOffset
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + topOffset,
            view.paddingRight,
            view.paddingBottom
        )
        view.layoutParams = lp
    }

    // ---------------------- 辅助方法 ----------------------

    /**
     * 使状态栏透明，布局延伸到状态栏下方
     */
    private fun makeStatusBarTransparent(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
        // 布局延伸到状态栏下方并保持稳定
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

    }

    /**
     * 布局延伸到全屏（显示状态栏），并填充异形屏区域
     * @param window 目标窗口
     */
    fun setLayoutFullscreen(window: Window): StatusBarHelper = apply {
        // 布局延伸到状态栏区域
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // 填充异形屏区域
        enableDisplayCutout(window)
    }

    fun isKeyguardLocked(context: Context): Boolean {
        // Returns false when the service lookup yields null or something other than a
        // KeyguardManager.
        return (context.getSystemService(decodeString(byteArrayOf(), 201)) as? KeyguardManager)?.isKeyguardLocked ?: false
    }

}
