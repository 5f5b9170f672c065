package app.util

import android.content.Context

/** dp to pixels as a Float (drawable radii); hands on to [app.notify.toast.DensityUtils]. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float = app.notify.toast.DensityUtils.dpToPx(context, dp.toFloat()).toFloat()
}
