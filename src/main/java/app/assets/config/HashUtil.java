/*
 * Hashes a string's bytes with a digest algorithm whose name is decoded at runtime and renders the
 * result as text. md5Hex formats each digest byte by bit masking. md5 goes through bytesToHex and
 * byteToHex, which index the decoded HEX_DIGITS table by each byte's high and low nibble. Both
 * take the bytes from String.getBytes, so the platform default charset affects the result.
 */
package app.assets.config;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.security.MessageDigest;

public final class HashUtil {
    private HashUtil() {
    }

    private static String bytesToHex(byte[] bytes) {
        int i = 0;
        int n = bytes.length;
        StringBuffer buf = new StringBuffer();
        while (i < n) {
            buf.append(byteToHex(bytes[i]));
            i++;
        }
        return buf.toString();
    }

    public static String md5Hex(String src) {
        try {
            // If the algorithm lookup or hashing throws, the method returns "".
            byte[] hash = MessageDigest.getInstance(StringDecodeKt.decodeString(new byte[]{(byte) 88, (byte) 82, (byte) 107, (byte) 117, (byte) 10}, 194)).digest(src.getBytes());
            StringBuilder hex = new StringBuilder();
            int length = hash.length;
            for (int i = 0; i < length; i++) {
                // widen to eight hex digits, then keep the last two
                hex.append(Integer.toHexString(hash[i] & BYTE_MASK | INT_HIGH_MASK).substring(HEX_OFFSET));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Because & binds tighter than |, a byte becomes (b & 255) | 0xFFFFFF00, a negative int whose
     * hex string always has eight digits. For example, 5 becomes "ffffff05" and then "05", so the
     * leading zero is kept.
     */
    private static final int BYTE_MASK = 255;
    private static final int HEX_OFFSET = 6;
    private static final int INT_HIGH_MASK = -256;

    private static final String[] HEX_DIGITS = new String[]{NativeStringDecoder.decodeString(new byte[]{(byte) 48}, 184), StringDecodeKt.decodeString(new byte[]{}, 120), StringDecodeKt.decodeString(new byte[]{}, 24), StringDecodeKt.decodeString(new byte[]{}, 247), StringDecodeKt.decodeString(new byte[]{}, 237), StringDecodeKt.decodeString(new byte[]{}, 108), NativeStringDecoder.decodeString(new byte[]{(byte) 4}, 201), NativeStringDecoder.decodeString(new byte[]{(byte) 101}, 121), NativeStringDecoder.decodeString(new byte[]{(byte) 104}, 250), StringDecodeKt.decodeString(new byte[]{}, 219), NativeStringDecoder.decodeString(new byte[]{(byte) -57}, 107), NativeStringDecoder.decodeString(new byte[]{(byte) 96}, 1), StringDecodeKt.decodeString(new byte[]{}, 43), NativeStringDecoder.decodeString(new byte[]{(byte) 52}, 58), NativeStringDecoder.decodeString(new byte[]{(byte) -29}, 59), StringDecodeKt.decodeString(new byte[]{}, 149)};

    public static String md5(String src) {
        String encryptdata = null;
        try {
            encryptdata = new String(src);
            // If this step throws, the copied input comes back unchanged instead of a digest; a
            // null src returns null.
            encryptdata = bytesToHex(MessageDigest.getInstance(StringDecodeKt.decodeString(new byte[]{}, 255)).digest(encryptdata.getBytes()));
        } catch (Exception e) {
        }
        return encryptdata;
    }

    private static String byteToHex(byte ib) {
        int i;
        if (ib < (byte) 0) {
            // Adding 256 maps signed bytes into 0 to 255, so -1 becomes 255 and indexes entries 15
            // and 15. A byte of 60 uses entries 3 and 12.
            i = ib + 256;
        } else {
            i = ib;
        }
        return HEX_DIGITS[i / 16] + HEX_DIGITS[i % 16];
    }
}
