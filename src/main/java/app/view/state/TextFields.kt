/*
 * Holds four mutable text values that start empty, and renders them in toString with decoded
 * fragments between them.
 */
package app.view.state

import app.codec.builder.appendDecodedAndBuild
import app.codec.strings.decodeString
import com.natives.codec.strings.NativeStringDecoder

class TextFields {
    var title: String = ""
    var subtitle: String = ""
    var summary: String = ""
    var footer: String = ""

    override fun toString(): String {
        // Values are appended as title, subtitle, footer, then summary, with a decoded fragment
        // before each, and appendDecodedAndBuild adds a last piece.
        val builder = StringBuilder()
            .append(decodeString(byteArrayOf(), 83))
            .append(title).append(NativeStringDecoder.decodeString(byteArrayOf(), 14))
            .append(subtitle).append(NativeStringDecoder.decodeString(byteArrayOf(), 236))
            .append(footer)
            .append(decodeString(byteArrayOf(), 199)).append(summary)
        return appendDecodedAndBuild(byteArrayOf(), 248, builder)
    }
}
