package app.crypto.aes

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

/**
 * 功能：屏幕尺寸相关的工具类
 */
@Suppress("MemberVisibilityCanBePrivate")
object DisplayUtil {
    /**
     * 功能：根据手机的分辨率从 sp(缩放独立像素) 的单位转成为 px(像素)
     * @param spValue sp 值
     * @return px 值
     */
    fun sp2px(spValue: Float): Int {
        val system = Resources.getSystem()
        val fontScale = system.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * 功能：根据手机的分辨率从 px(像素) 的单位转为 dp(与密度无关像素)
     * @param pxValue px 值
     * @return dp 值
     */
    fun px2dp(pxValue: Float): Int {
        val system = Resources.getSystem()
        val scale = system.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 功能：根据手机的分辨率从 dp 的单位转成为 px
     * @param dpValue dp 值
     * @return px 值
     */
    fun dp2px(dpValue: Float): Int {
        val system = Resources.getSystem()
        val scale = system.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /** 获取 View 宽度值 */
    fun getViewWidth(view: View): Int {
        return measureView(view)[0]
    }

    /** 获取 View 高度值 */
    fun getViewHeight(view: View): Int {
        return measureView(view)[1]
    }

    /** 测量 View 尺寸 */
    fun measureView(view: View): IntArray {
        var p = view.layoutParams
        if (p == null) {
            p = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val width = ViewGroup.getChildMeasureSpec(0, 0, p.width)
        val height = p.height
        val heightSpec: Int =
            if (height > 0) View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY) else View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)
        view.measure(width, heightSpec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    /**
     * 单位转换
     * @param unit 单位
     * @param value 要转换的值
     */
    fun convertUnit(value: Float, unit: Int): Float {
        val system = Resources.getSystem()
        val r = system.displayMetrics
        return when (unit) {
            // 像素
            0 -> value
            // 密度无关像素 dp
            1 -> value * r.density
            // 缩放像素 sp
            2 -> value * r.scaledDensity
            // 磅，1pt = 1/72 英寸
            3 -> value * r.xdpi * 0.013888889f
            // 英寸
            4 -> value * r.xdpi
            // 毫米，1mm = 1/25.4 英寸
            5 -> value * r.xdpi * 0.03937008f
            else -> 0f
        }
    }

    /**
     * 功能：根据手机的分辨率从 px(像素) 的单位转为 sp(缩放独立像素)
     * @param pxValue px 值
     * @return sp 值
     */
    fun px2sp(pxValue: Float): Int {
        val system = Resources.getSystem()
        val fontScale = system.displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }
}
