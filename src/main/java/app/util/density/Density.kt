package app.util.density

import android.content.Context
import app.display.ScreenUtils2

/** [dp] in pixels on this context's display; hands on to ScreenUtils2. */
fun Context.dpToPx(dp: Int): Int = ScreenUtils2.dpToPx(this, dp.toFloat())
