@file:JvmName("DecodeStringFunctions")

package app.codec.strings

/** The Kotlin top-level form that the callers import as `app.codec.strings.decodeString`. */
fun decodeString(src: ByteArray, magic: Int): String = StringDecode.decodeString(src, magic)

/** The extension form `byteArrayOf(...).decodeString(magic)`. */
@JvmName("decodeStringOf")
fun ByteArray.decodeString(magic: Int): String = StringDecode.decodeString(this, magic)
