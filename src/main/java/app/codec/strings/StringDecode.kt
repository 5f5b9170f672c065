/*
 * Decodes Base64 text bytes and returns a string. A table-driven decoder turns each four
 * characters into three bytes, skips characters the table marks as ignorable and accepts trailing
 * padding. The bytes actually written are then passed with the integer key to the native
 * decrypter, and its result is returned. Malformed input throws IllegalArgumentException before
 * the native call.
 */
package app.codec.strings

import app.codec.strings.base64.decoder.table.DecodeTable
import com.natives.codec.strings.NativeStringDecoder

object StringDecode {

    /** The form that some callers use; the same as [decodeString]. */
    @JvmStatic
    fun decode(src: ByteArray, magic: Int): String = decodeString(src, magic)

    /**
     * Decodes the Base64 text in [src] and decrypts the resulting bytes with [magic].
     */
    @JvmStatic
    fun decodeString(src: ByteArray, magic: Int): String {
        val len = src.size
        // Upper bound on the decoded size; for example, 8 input characters give 6. Skipped and
        // padding characters only lower the real count, so writes stay inside this buffer.
        val maxLength = len * 3 / 4
        val output = ByteArray(maxLength)
        // Table values: 0..63 are digits, -1 marks characters to skip, -2 marks padding
        val decodeTable = DecodeTable.decodeTable
        var ii = 0
        // Counts digits seen in the current group (0..3). State 4 means one padding character came
        // after two digits, and 5 means padding closed the group so only skippable characters may
        // follow.
        var state = 0
        var previousChar = 0
        var write = 0
        var valid = true
        loop@ while (ii < len) {
            if (state == 0) {
                // Fast path for whole groups of four digits
                while (ii + 4 <= len) {
                    // Both -1 and -2 set every high bit, so any skip or padding character makes
                    // the combined value negative. The check below then sends that group to the
                    // per-character path.
                    previousChar = (decodeTable[src[ii].toInt() and 0xff] shl 18) or
                        (decodeTable[src[ii + 1].toInt() and 0xff] shl 12) or
                        (decodeTable[src[ii + 2].toInt() and 0xff] shl 6) or
                        decodeTable[src[ii + 3].toInt() and 0xff]
                    if (previousChar < 0) {
                        break
                    }
                    output[write + 2] = previousChar.toByte()
                    output[write + 1] = (previousChar shr 8).toByte()
                    output[write] = (previousChar shr 16).toByte()
                    write += 3
                    ii += 4
                }
                if (ii >= len) {
                    break@loop
                }
            }
            // Per-character path, used for groups holding skipped or padding characters and for a
            // trailing partial group.
            val digit = decodeTable[src[ii].toInt() and 0xff]
            ii++
            when (state) {
                0 -> if (digit >= 0) {
                    previousChar = digit
                    state++
                } else if (digit != -1) {
                    valid = false
                    break@loop
                }
                1 -> if (digit >= 0) {
                    previousChar = digit or (previousChar shl 6)
                    state++
                } else if (digit != -1) {
                    valid = false
                    break@loop
                }
                2 -> if (digit >= 0) {
                    previousChar = digit or (previousChar shl 6)
                    state++
                } else if (digit == -2) {
                    // Two digits hold 12 bits, which is one byte plus 4 spare bits that are
                    // dropped. For example, "QQ=" gives 16 shl 6 or 16 = 0x410, and shr 4 gives
                    // 0x41.
                    output[write] = (previousChar shr 4).toByte()
                    state = 4
                    write++
                } else if (digit != -1) {
                    valid = false
                    break@loop
                }
                3 -> if (digit >= 0) {
                    previousChar = (previousChar shl 6) or digit
                    output[write + 2] = previousChar.toByte()
                    output[write + 1] = (previousChar shr 8).toByte()
                    output[write] = (previousChar shr 16).toByte()
                    write += 3
                    state = 0
                } else if (digit == -2) {
                    // Three digits hold 18 bits, which is two bytes plus 2 spare bits that are
                    // dropped.
                    output[write + 1] = (previousChar shr 2).toByte()
                    output[write] = (previousChar shr 10).toByte()
                    write += 2
                    state = 5
                } else if (digit != -1) {
                    valid = false
                    break@loop
                }
                4 -> if (digit == -2) {
                    state++
                } else if (digit != -1) {
                    valid = false
                    break@loop
                }
                5 -> if (digit != -1) {
                    valid = false
                    break@loop
                }
            }
        }
        if (valid) {
            when (state) {
                // A lone leftover digit, or only one of the two padding characters, is rejected.
                // Unpadded tails of two or three digits are flushed the same way as their padded
                // forms.
                1, 4 -> valid = false
                2 -> {
                    output[write] = (previousChar shr 4).toByte()
                    write++
                }
                3 -> {
                    output[write] = (previousChar shr 10).toByte()
                    write++
                    output[write] = (previousChar shr 2).toByte()
                    write++
                }
            }
        }
        if (!valid) {
            throw IllegalArgumentException("")
        }
        var outBuff = output
        // Trims the buffer to the written length so the decrypter gets no unused trailing zeros.
        if (write != maxLength) {
            val output2 = ByteArray(write)
            System.arraycopy(output, 0, output2, 0, write)
            outBuff = output2
        }
        return NativeStringDecoder.decrypt(outBuff, magic)
    }
}
