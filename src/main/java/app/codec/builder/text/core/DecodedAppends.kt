package app.codec.builder.text.core

import app.codec.strings.StringDecode

/* The decode-and-append forms that the callers of this package import: the text decoded by StringDecode goes to the caller's builder. */

fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String {
    return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString()
}
