/*
 * Computes hex digests of a string under three digest algorithms whose names are decoded at run
 * time; hash, hashSecondary and hashTertiary differ only in that name. Each one encodes its input
 * with Kotlin's default UTF-8 and formats the digest through toHex. Any failure, such as an
 * unavailable algorithm, is printed and yields an empty string.
 */
package app.crypto

import com.natives.codec.strings.NativeStringDecoder
import java.security.MessageDigest

object HashHelper {

    fun hash(input: String): String {
        try {
            val algorithm = NativeStringDecoder.decodeString(ByteArray(0), 168)
            val digest = MessageDigest.getInstance(algorithm)
            val bytes = digest.digest(input.toByteArray())
            return toHex(bytes)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return ""
        }
    }

    
    fun toHex(bytes: ByteArray): String {
        val result = StringBuilder()
        for (b in bytes) {
            val piece: Int = b.toInt()
            // Masking maps signed bytes to 0..255, so byte -1 becomes 255 and prints as ff rather
            // than ffffffff.
            val value = piece and 0xFF
            val hexValue = Integer.toHexString(value)
            if (hexValue.length < 2) {
                // Values below 16 give a single hex digit, for example 10 gives a, and the decoded
                // string is placed before that digit.
                result.append(NativeStringDecoder.decodeString(ByteArray(0), 118))
            }
            result.append(hexValue)
        }
        return result.toString()
    }
    fun hashSecondary(input: String): String {
        try {
            val digest = MessageDigest.getInstance(NativeStringDecoder.decodeString(ByteArray(0), 104))
            val bytes = digest.digest(input.toByteArray())
            return toHex(bytes)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return ""
        }
    }

    fun hashTertiary(input: String): String {
        try {
            val digest = MessageDigest.getInstance(NativeStringDecoder.decodeString(ByteArray(0), 195))
            val bytes = digest.digest(input.toByteArray())
            return toHex(bytes)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return ""
        }
    }
}
