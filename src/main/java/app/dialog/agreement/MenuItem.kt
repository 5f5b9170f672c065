/*
 * Pairs an icon resource id with a title and renders both as text in toString.
 */
package app.dialog.agreement

import app.codec.strings.StringDecoder
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder

data class MenuItem(val icon: Int, val title: String) {

    override fun toString(): String {
        return CommonUtils.appendStringChar(
            StringBuilder()
                .append(StringDecoder.decodeString(byteArrayOf(), 206)).append(icon)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 186)),
            title,
            ')'
        )
    }
}
