@file:JvmName("DialogLauncher")

package app.common.widget.view.launcher

import android.content.Context
import androidx.annotation.ColorInt
import app.activityresult.RouteRequest

/**
 * The dialog launcher under the names the entry views call it by (`ctx`, `key`, `startColor`,
 * `endColor`, a `builder` on the request): hands on to [app.fragment.launcher.showDialogWithArgs].
 */
fun showDialogWithArgs(
    ctx: Context,
    key: String,
    title: String = "",
    @ColorInt startColor: Int? = null,
    @ColorInt endColor: Int? = null,
    builder: RouteRequest.() -> Unit = {},
) = app.fragment.launcher.showDialogWithArgs(ctx, key, title, startColor, endColor) { it.builder() }
