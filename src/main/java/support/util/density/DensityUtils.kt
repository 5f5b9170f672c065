package support.util.density

import android.content.Context

/** dp to whole pixels, as DimensionHelper names it; hands on to [app.notify.toast.DensityUtils]. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = app.notify.toast.DensityUtils.dpToPx(context, dp.toFloat())
}
