/*
 * Describes one tile as a data class. The constructor values take part in the generated equals,
 * hashCode and copy. Position, badge count, binder, note and click listener are set after
 * construction, and those generated members ignore them. Other values go in a string-keyed map
 * that is created on first use.
 */
package app.view.state

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.codec.strings.decodeString
import app.imageloader.resource.ViewGroupBinder
import com.natives.codec.strings.NativeStringDecoder

data class TileItem(
    val layoutType: Int,
    val label: String,
    val description: String,
    val anchor: View,
    val priority: Int,
    val tags: List<String>?,
    val hint: String,
    val caption: String,
    val icon: Bitmap?
) {
    var position: Int = 0
    /**
     * Stays null until the first putExtra, so tiles without extras allocate no map.
     */
    private var extras: MutableMap<String, Any>? = null
    var binder: ViewGroupBinder<ViewGroup, List<View>>? = null
    var badgeCount = 0
    var note: String = ""
    var clickListener: View.OnClickListener? = null

    /**
     * Putting a value under a key that is already stored replaces the earlier value.
     */
    fun putExtra(key: String, value: Any) {
        if (extras == null) {
            extras = HashMap()
        }
        extras!![key] = value
    }

     /**
      * Returns null both when nothing was ever stored and when the key is absent.
      */
     fun getExtra(key: String): Any? {
        return if (extras == null) null else extras!![key]
    }

    companion object {

        const val LAYOUT_TYPE_ONE = 1

        const val LAYOUT_TYPE_TWO = 2

        const val LAYOUT_TYPE_THREE = 3

        const val LAYOUT_TYPE_FOUR = 4

        @JvmField
        val STRING_CONSTANT_1 = decodeString(byteArrayOf(), 228)

        @JvmField
        val STRING_CONSTANT_2 = decodeString(byteArrayOf(), 41)

        @JvmField
        val STRING_CONSTANT_3 = NativeStringDecoder.decodeString(byteArrayOf(), 141)

        @JvmField
        val STRING_CONSTANT_4 = decodeString(byteArrayOf(), 120)

        @JvmField
        val STRING_CONSTANT_5 = NativeStringDecoder.decodeString(byteArrayOf(), 144)

        @JvmField
        val STRING_CONSTANT_6 = decodeString(byteArrayOf(), 51)

        @JvmField
        val STRING_CONSTANT_7 = NativeStringDecoder.decodeString(byteArrayOf(), 181)

        @JvmField
        val STRING_CONSTANT_8 = NativeStringDecoder.decodeString(byteArrayOf(), 52)

        @JvmField
        val STRING_CONSTANT_9 = decodeString(byteArrayOf(), 48)
    }
}
