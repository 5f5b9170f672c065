/*
 * Turns a string into a lowercase hex digest. Each digest method looks up a MessageDigest by a
 * decoded algorithm name, hashes the string's UTF-8 bytes and passes the result to bytesToHex. Any
 * failure, such as an unknown algorithm name, is printed and gives an empty string instead.
 */
package app.crypto.aes

import app.codec.strings.decodeString
import com.natives.codec.strings.NativeStringDecoder
import java.security.MessageDigest

/**
 * 哈希摘要工具
 */
object HashUtil {
    /** 计算字符串的摘要并转为十六进制字符串 */
    fun digestString(string: String): String {
        return try {
            val digest = MessageDigest.getInstance(NativeStringDecoder.decodeString(byteArrayOf(), 248))
            val messageDigest = digest.digest(string.toByteArray())
            bytesToHex(messageDigest)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun bytesToHex(bytes: ByteArray): String {
        val stringBuilder = java.lang.StringBuilder()
        val boxedBytes: Array<Byte> = bytes.toTypedArray()
        val size: Int = boxedBytes.size
        for (index: Int in 0 until size) {
            val b = boxedBytes[index]
            // Masking with 0xff maps the signed byte into 0..255, so byte -1 becomes 255 and gives
            // hex ff rather than ffffffff.
            val result: Int = b.toInt() and 0xff
            val acc: String = Integer.toHexString(result)
            // toHexString drops leading zeros, so values below 16 yield a single digit (10 gives
            // a); only those digits get the decoded string added before them.
            if (acc.length < 2) {
                stringBuilder.append(decodeString(byteArrayOf(), 28))
            }

            stringBuilder.append(acc)
        }

        return stringBuilder.toString()
    }

    fun digestStringAlt(input1: String): String {
        return try {
            val instance = MessageDigest.getInstance(NativeStringDecoder.decodeString(byteArrayOf(), 18))
            val bytes = instance.digest(input1.toByteArray())
            bytesToHex(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun digestStringSecondary(input2: String): String {
        return try {
            val instance: MessageDigest = MessageDigest.getInstance(decodeString(byteArrayOf(), 33))
            val bytes = instance.digest(input2.toByteArray())
            bytesToHex(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
