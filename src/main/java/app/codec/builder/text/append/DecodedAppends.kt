package app.codec.builder.text.append

import app.codec.strings.StringDecode

/* The decode-and-append forms that the callers of this package import: the text decoded by StringDecode goes to the caller's builder. */

fun appendIntAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String {
    return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString()
}

fun appendString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String {
    return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString()
}

fun appendStringAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String {
    return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString()
}
