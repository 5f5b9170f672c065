/*
 * Holds the launch settings as mutable properties; by default both strings are empty, both flags
 * are true, offset is white and limit is transparent.
 */
package app.launch.config

import android.graphics.Color
import androidx.annotation.ColorInt

data class LaunchConfig(
    var name: String = "",
    @ColorInt var offset: Int = Color.WHITE,
    @ColorInt var limit: Int = Color.TRANSPARENT,
    var enabled: Boolean = true,
    var visible: Boolean = true,
    var label: String = ""
)
