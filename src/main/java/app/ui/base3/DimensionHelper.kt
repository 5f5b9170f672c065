/*
 * Supplies screen sizes, fixed pixel dimensions and grid column widths, all derived from the
 * application context. Most values are read on first access and kept in a backing field, where
 * zero means not yet read, so a value that really resolves to zero is read again on each access.
 * dp48Px is instead computed once when the object initializes, and statusBarHeight is looked up
 * again on every call.
 */
package app.ui.base3

import android.content.Context
import android.content.res.Resources
import app.codec.strings.decodeString
import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R
import kotlin.math.roundToInt
import support.util.density.DensityUtils

object DimensionHelper {

    private val applicationProvider = lazy { AppContextHolder.getApplication() as Context }

    private val context: Context by applicationProvider

    var widthPixels: Int = 0
        get() {
            if (field == 0) {
                field = context.resources.displayMetrics.widthPixels
            }
            return field
        }

    var heightPixels: Int = 0
        get() {
            if (field == 0) {
                val displayMetrics = context.resources.displayMetrics
                field = displayMetrics.heightPixels
            }
            return field
        }

    val dp48Px: Int = DensityUtils.dpToPx(context, 48)

    var dp24: Int = 0
        get() {
            if (field == 0) {
                field = DensityUtils.dpToPx(context, 24)
            }
            return field
        }

    var dp1: Int = 0
        get() {
            if (field == 0) {
                field = DensityUtils.dpToPx(context, 1)
            }
            return field
        }

    var bhjOffset: Int = 0
        get() {
            if (field == 0) {
                field = context.resources.getDimensionPixelOffset(R.dimen.bhj)
            }
            return field
        }

    var nx3Offset: Int = 0
        get() {
            if (field == 0) {
                field = context.resources.getDimensionPixelOffset(R.dimen.nx3)
            }
            return field
        }

    /**
     * 计算给定总宽度、列数、间距及左右边距后的单元格宽度（四舍五入）。
     */
    fun computeColumnWidth(totalWidth: Int, columns: Int, spacing: Int, leftPadding: Int, rightPadding: Int): Int {
        // Spacing falls only between columns, hence columns - 1 gaps; for example, width 1080, 3
        // columns, spacing 10 and paddings of 20 and 20 give 1080 - 40 - 20 = 1020, and 1020 / 3 =
        // 340.
        val available = totalWidth - leftPadding - rightPadding - spacing * (columns - 1)
        return (available.toFloat() / columns).roundToInt()
    }

    /**
     * 根据设备宽度计算指定列数的宽度。
     */
    fun computeItemWidth(columns: Int, spacingDp: Int, leftPaddingDp: Int, rightPaddingDp: Int): Int {
        // The spacing and padding values are passed on unchanged, with no dp conversion, so they
        // act as pixels.
        return computeColumnWidth(widthPixels, columns, spacingDp, leftPaddingDp, rightPaddingDp)
    }

    val statusBarHeight: Int
        get() {
            val resources = Resources.getSystem()
            val resourceId = resources.getIdentifier(
                    decodeString(byteArrayOf(), 172),
                    NativeStringDecoder.decode(byteArrayOf(), 33),
                    decodeString(byteArrayOf(), 54))
            // getIdentifier returns 0 when no such resource exists, and the height is then
            // reported as 0.
            if (resourceId != 0) {
                return resources.getDimensionPixelSize(resourceId)
            }
            return 0
        }
}
