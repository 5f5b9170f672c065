package app.resources.ids.lib.values

import com.qhx.ssewm.R

/** String ids that library code reads by name. */
object StringIds {
    object Strings {
        /** The app's label. */
        @JvmField
        val label: Int = R.string.app_name
    }
}
