/*
 * Turns a string into a lowercase hex digest and converts byte arrays, or ranges of them, to hex
 * text. Hashing failures come back as null, not as exceptions.
 */
package com.bytedance.sdk.component.digest;

import app.codec.strings.StringDecodeKt;
import com.natives.codec.strings.NativeStringDecoder;

import java.security.MessageDigest;

public class HexDigest {

    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Hashes the string's bytes with a charset and a MessageDigest algorithm, both named by
     * decoded strings. Null or empty input, or any exception, yields null.
     */
    public static String hashString(String str) {
        try {
            if (str == null || str.length() == 0) {
                return null;
            } else {
                MessageDigest messageDigest = MessageDigest.getInstance(NativeStringDecoder
                        .decodeString(new byte[]{}, 109));
                messageDigest.update(str.getBytes(StringDecodeKt.decodeString(new byte[]{}, 178)));
                return toHex(messageDigest.digest());
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static String toHex(final byte[] array) {
        if (array == null) {
            throw new NullPointerException(StringDecodeKt.decodeString(new byte[]{}, 130));
        }
        return toHexRange(array, 0, array.length);
    }

    public static String toHexRange(final byte[] array,
                                    final int offset, final int count) {
        if (array == null) {
            throw new NullPointerException(NativeStringDecoder.decodeString(new byte[]{}, 66));
        }
        if (offset < 0 ||
                (count + offset) > array.length) {
            throw new IndexOutOfBoundsException();
        }
        // Two lowercase hex characters per input byte.
        final char[] B = new char[count << 1];
        for (int i = 0; i < count;) {
            // Masking with 0xFF removes sign extension. Byte 0xAF is -81 and becomes 175, whose
            // high nibble 10 gives 'a' and low nibble 15 gives 'f'.
            final int right = (array[i + offset]) & 0xFF;
            B[i << 1] = HEX_DIGITS[right >>> 4];
            B[(i << 1) + 1] = HEX_DIGITS[right & 0x0f];
            ++i;
        }
        return new String(B, 0, B.length);
    }
}
