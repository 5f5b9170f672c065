/*
 * Builds the ordered list of label and value pairs that an about screen can show. Each label comes
 * from one of two decoders, StringDecoder or NativeStringDecoder, called with a byte array and an
 * integer. Each value is a string read through the given Context. Entry order in the returned list
 * is exactly the order written in the listOf call, so moving a line moves that row.
 */
package app.about.items

import android.content.Context
import app.common.res.context.getStringResource
import app.common.strings.cipher.runtime.StringDecoder
import app.resources.ids.lib.values.StringIds
import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R

/**
 * getItems keeps no state and builds a fresh list on every call, running every decoder call and
 * resource lookup again each time. Pair.first is the label and Pair.second is the value. Values
 * follow the resources of the Context passed in, so a context with another locale or configuration
 * can yield different text. All but one value use the getStringResource extension. The single
 * exception reads StringIds.Strings.label through resources.getString, which throws
 * Resources.NotFoundException when that id is absent.
 */
object AboutItems {

    // Labels are stored encoded and decoded at runtime; values come from string resources.
    fun getItems(ctx: Context): List<Pair<String, String>> = listOf(
        StringDecoder.decode(byteArrayOf(), 28) to ctx.getStringResource(R.string.ppj),
        NativeStringDecoder.decode(byteArrayOf(), 82) to ctx.getStringResource(R.string.zng),
        StringDecoder.decode(byteArrayOf(), 164) to ctx.getStringResource(R.string.qf2),
        StringDecoder.decode(byteArrayOf(), 19) to ctx.getStringResource(R.string.r9v),
        StringDecoder.decode(byteArrayOf(), 158) to ctx.getStringResource(R.string.xab),
        NativeStringDecoder.decode(byteArrayOf(), 126) to ctx.getStringResource(R.string.cqb),
        NativeStringDecoder.decode(byteArrayOf(), 79) to ctx.getStringResource(R.string.du1),
        StringDecoder.decode(byteArrayOf(), 166) to ctx.getStringResource(R.string.z5s),
        StringDecoder.decode(byteArrayOf(), 79) to ctx.getStringResource(R.string.jkb),
        NativeStringDecoder.decode(byteArrayOf(), 14) to ctx.getStringResource(R.string.i28),
        NativeStringDecoder.decode(byteArrayOf(), 33) to ctx.getStringResource(R.string.goo),
        NativeStringDecoder.decode(byteArrayOf(), 223) to ctx.getStringResource(R.string.qxf),
        StringDecoder.decode(byteArrayOf(), 143) to ctx.getStringResource(R.string.uc9),
        StringDecoder.decode(byteArrayOf(), 112) to ctx.getStringResource(R.string.pqj),
        StringDecoder.decode(byteArrayOf(), 215) to ctx.getStringResource(R.string.dxg),
        NativeStringDecoder.decode(byteArrayOf(), 151) to ctx.getStringResource(R.string.mw_),
        NativeStringDecoder.decode(byteArrayOf(), 144) to ctx.getStringResource(R.string.oy5),
        NativeStringDecoder.decode(byteArrayOf(), 101) to ctx.getStringResource(R.string.st8),
        NativeStringDecoder.decode(byteArrayOf(), 230) to ctx.getStringResource(R.string.c5r),
        NativeStringDecoder.decode(byteArrayOf(), 241) to ctx.resources.getString(StringIds.Strings.label).toString(),
        NativeStringDecoder.decode(byteArrayOf(), 132) to ctx.getStringResource(R.string.unw),
        StringDecoder.decode(byteArrayOf(), 8) to ctx.getStringResource(R.string.awy),
        StringDecoder.decode(byteArrayOf(), 46) to ctx.getStringResource(R.string.ots),
        StringDecoder.decode(byteArrayOf(), 54) to ctx.getStringResource(R.string.i0q),
        StringDecoder.decode(byteArrayOf(), 173) to ctx.getStringResource(R.string.dcx),
        NativeStringDecoder.decode(byteArrayOf(), 158) to ctx.getStringResource(R.string.ppq),
        NativeStringDecoder.decode(byteArrayOf(), 133) to ctx.getStringResource(R.string.lr4),
        NativeStringDecoder.decode(byteArrayOf(), 115) to ctx.getStringResource(R.string.per),
        NativeStringDecoder.decode(byteArrayOf(), 100) to ctx.getStringResource(R.string.xz9),
        StringDecoder.decode(byteArrayOf(), 234) to ctx.getStringResource(R.string.gq4),
        NativeStringDecoder.decode(byteArrayOf(), 89) to ctx.getStringResource(R.string.u8f),
        StringDecoder.decode(byteArrayOf(), 26) to ctx.getStringResource(R.string.o_4)
    )
}
