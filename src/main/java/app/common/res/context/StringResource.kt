package app.common.res.context

import android.content.Context
import androidx.annotation.StringRes

/** The string of [id]; hands on to the shared helper. */
fun Context.getStringResource(@StringRes id: Int): String = app.util.helpers.getStringResource(this, id)
