/*
 * Immutable key naming an archive path and an entry inside it, which the icon module maps to an
 * InputStream through ZipEntryLoader. Equality and hashing use both strings.
 */
package app.icon.loader

import app.codec.strings.keyed.decoder.KeyedStringDecoder
import com.natives.codec.strings.NativeStringDecoder

class StringPair private constructor(
    val first: String,
    val second: String,
) {
    override fun equals(other: Any?): Boolean {
        // The safe cast makes null or any other type unequal instead of throwing.
        val o = other as? StringPair ?: return false
        return first == o.first && second == o.second
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    // Read by ZipEntryLoader: the archive's path, then the entry's name.
    fun getFilePath(): String = first

    fun getEntryName(): String = second

    override fun toString(): String =
        NativeStringDecoder.decodeString(byteArrayOf(), 193) +
            "$first${KeyedStringDecoder.buildDecodedString(byteArrayOf(), 69)}$second"

    companion object {
        /**
         * The only way to build a pair, since the constructor is private.
         */
        @JvmStatic
        fun of(
            first: String,
            second: String,
        ): StringPair = StringPair(first, second)
    }
}
