package app.core.codec.strings.decoder

import app.codec.strings.StringDecode

/** The top-level form under which callers of this package reach [StringDecode]. */
fun decodeString(bytes: ByteArray, key: Int): String = StringDecode.decodeString(bytes, key)
