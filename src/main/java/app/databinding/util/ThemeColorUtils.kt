/*
 * Resolves theme attributes to colour resource ids through resolveThemeAttribute, where 0 means no
 * resource was found. The getters then either load that colour or fall back to a parsed colour
 * string or a fixed colour resource.
 */
package app.databinding.util

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.codec.strings.StringCodec
import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R
import kotlin.jvm.JvmStatic

object ThemeColorUtils {
    @JvmStatic
    fun getThemeColor(context: Context): Int {
        return if (resolveThemeAttribute(context, R.attr.go) != 0) {
            ContextCompat.getColor(context, resolveThemeAttribute(context, R.attr.go))
        } else {
            // Color.parseColor throws IllegalArgumentException if the decoded text is not a
            // recognised colour format.
            Color.parseColor(NativeStringDecoder.decode(byteArrayOf(), 17)) // fallback
        }
    }

    @JvmStatic
    fun getSecondaryColor(context: Context): Int {
        return if (resolveThemeAttribute(context, R.attr.f_z) != 0) {
            ContextCompat.getColor(context, resolveThemeAttribute(context, R.attr.go))
        } else {
            Color.parseColor(StringCodec.decodeString(byteArrayOf(), 83)) // fallback
        }
    }

    @JvmStatic
    fun getThemeColorResId(context: Context): Int {
        val colorRes = resolveThemeAttribute(context, R.attr.go)
        // This returns a resource id, not a colour value, so pass it to ContextCompat.getColor to
        // get the colour.
        return if (colorRes != 0) colorRes else R.color.y2j // fallback color
    }

    @JvmStatic
    fun getAccentColor(context: Context): Int {
        return if (resolveThemeAttribute(context, R.attr.saj) != 0) {
            ContextCompat.getColor(context, resolveThemeAttribute(context, R.attr.go))
        } else {
            Color.parseColor(NativeStringDecoder.decode(byteArrayOf(), 102))
        }
    }

    @JvmStatic
    fun resolveThemeAttribute(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        // resourceId stays 0 when the attribute is missing or holds a literal value instead of a
        // resource reference, which is why callers treat 0 as not found.
        return typedValue.resourceId
    }
}
