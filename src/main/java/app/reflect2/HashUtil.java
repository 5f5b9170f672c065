/*
 * Static helpers that hash a string with MessageDigest and return the digest as text. hexDigest
 * turns each digest byte into two characters with a mask-and-substring step, and returns an empty
 * string on any failure. digestOrNull instead goes through bytesToHex and byteToHex, which index
 * HEX_DIGITS by each byte's high and low four bits. The two methods get their algorithm names from
 * different decoded strings and build their text differently, so their outputs for the same input
 * need not agree.
 */
package app.reflect2;

import com.natives.codec.strings.NativeStringDecoder;

import java.security.MessageDigest;

import static app.codec.strings.StringDecodeKt.decodeString;

/**
 * Hash摘要工具
 * */
public final class HashUtil {

    /**
     * Sixteen entries, indexed 0 to 15 by byteToHex for each four-bit half of a byte.
     */
    private static final String[] HEX_DIGITS = {
                    NativeStringDecoder.decode(new byte[]{-128}, 166),
                    decodeString(new byte[]{}, 86), decodeString(new byte[]{}, 238),
                    decodeString(new byte[]{},11), NativeStringDecoder.decode(new byte[]{-76}, 92),
                    NativeStringDecoder.decode(new byte[]{101}, 90), decodeString(new byte[]{}, 180),
                    decodeString(new byte[]{},124), decodeString(new byte[]{},58),
                    decodeString(new byte[]{},150), decodeString(new byte[]{},244),
                    NativeStringDecoder.decode(new byte[]{-124}, 203), NativeStringDecoder.decode(new byte[]{99}, 8),
                    NativeStringDecoder.decode(new byte[]{52}, 186), decodeString(new byte[]{},250),
                    decodeString(new byte[]{},55) };

    private static final int HEX_SUBSTRING_START = 6;
    /**
     * ORing with 0xffffff00 makes toHexString always produce eight characters, so substring(6)
     * keeps exactly the last two.
     */
    private static final int BYTE_SIGN_MASK = 0xffffff00;
    private static final int BYTE_MASK = 0xff;

    private HashUtil() {
    }

    public static String hexDigest(String data) {
        try {
            MessageDigest md = MessageDigest.getInstance(NativeStringDecoder.decode(new byte[]{-41, -109, -92}, 245));
            // getBytes uses the platform default charset, so the digest depends on it; a null data
            // throws here and is caught below.
            byte[] digest = md.digest(data.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // For b = 0x0a: b & 0xff = 10, OR 0xffffff00 = 0xffffff0a, toHexString gives
                // "ffffff0a" and substring(6) gives "0a", so small values keep their leading zero;
                // b = -1 gives "ff".
                sb.append(Integer.toHexString((int) (b & BYTE_MASK) | BYTE_SIGN_MASK).substring(HEX_SUBSTRING_START));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // A null input or an unavailable algorithm both end here with an empty string.
            return "";
        }
    }

    private static String byteToHex(final byte b) {
        int n = b;
        if (n < 0) {
            // Turns the signed byte into 0..255, so -1 becomes 255, giving d1 = 15 and d2 = 15.
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;

        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    private static String bytesToHex(final byte[] b) {
        // Appends two table entries per byte, in input order.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            sb.append(byteToHex(b[i]));
        }
        return sb.toString();
    }

    public static String digestOrNull(String source) {
        String result = null;
        try {
            // A null source throws here; the exception is swallowed and result stays null.
            result = new String(source);
            MessageDigest md = MessageDigest.getInstance(decodeString(new byte[]{},250));
            result = bytesToHex(md.digest(result.getBytes()));
        } catch (Exception ignored) {
        }
        return result;
    }
}
