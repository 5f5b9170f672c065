/*
 * Immutable data class holding a name, type and value; toString joins the three between decoded
 * text fragments.
 */
package app.filter.item

import app.codec.strings.decodeString
import app.util.helpers.CommonUtils

/**
 * 请求参数类
 */
data class RequestParams(
    // 参数名称
    val name: String,
    // 参数类型
    val type: String,
    // 参数值
    val value: String
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(decodeString(byteArrayOf(), 196))
            .append(name)
            .append(decodeString(byteArrayOf(), 185))
            .append(type)
            .append(decodeString(byteArrayOf(), 170))
            .append(value)
        // CommonUtils.appendDecodedSimple receives the builder, and its result is what toString
        // returns.
        return CommonUtils.appendDecodedSimple(byteArrayOf(0x39), 2, sb)
    }
}
