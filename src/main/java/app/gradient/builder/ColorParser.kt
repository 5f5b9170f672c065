/*
 * Parses color strings leniently. Surrounding whitespace is trimmed, and null, empty or unparsable
 * input returns the default color, which is transparent unless another is given.
 */
package app.gradient.builder

import android.app.Application
import android.graphics.Color

internal object ColorParser {
    var application: Application? = null
    fun parseColor(colorString: String?, defaultColor: Int = Color.TRANSPARENT): Int {
        return try {
            if (!colorString.isNullOrEmpty()) {
                Color.parseColor(colorString.trim())
            } else defaultColor
        } catch (ex: Exception) {
            ex.printStackTrace()
            defaultColor
        }
    }

}
