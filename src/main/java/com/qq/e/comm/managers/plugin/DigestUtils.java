/*
 * Hashes files and strings with MessageDigest and renders the digest bytes as text through a
 * 16-entry digit table. fileDigest feeds SignatureVerifier.verifyFile, and both digest methods
 * share toHex. On error fileDigest yields an empty string rather than throwing.
 */
package com.qq.e.comm.managers.plugin;

import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import app.codec.strings.StringDecodeKt;

public class DigestUtils {

    /**
     * Indexed by a nibble value from 0 to 15; toHex reads one entry for each half of a byte.
     */
    public static final String[] HEX_DIGITS = {StringDecodeKt.decodeString(new byte[]{}, 176), NativeStringDecoder.decodeString(new byte[]{}, 225), StringDecodeKt.decodeString(new byte[]{}, 153),
            StringDecodeKt.decodeString(new byte[]{}, 255), StringDecodeKt.decodeString(new byte[]{}, 24), NativeStringDecoder.decodeString(new byte[]{}, 32), NativeStringDecoder.decodeString(new byte[]{}, 219), StringDecodeKt.decodeString(new byte[]{}, 226),
            NativeStringDecoder.decodeString(new byte[]{}, 158), StringDecodeKt.decodeString(new byte[]{}, 26), StringDecodeKt.decodeString(new byte[]{}, 218), StringDecodeKt.decodeString(new byte[]{}, 218),
            StringDecodeKt.decodeString(new byte[]{}, 161), StringDecodeKt.decodeString(new byte[]{}, 183), NativeStringDecoder.decodeString(new byte[]{}, 6), NativeStringDecoder.decodeString(new byte[]{}, 227)};

    public static String toHex(byte[] bytes) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int val = bytes[i];
            // Java bytes are signed, so adding 256 maps -1 to 255 and keeps every value in 0..255
            // before it is split into two nibbles.
            if (val < 0) val += 256;
            // For 58 (0x3A), d1 is 3 and d2 is 10, so entries 3 and 10 are appended in that order;
            // each input byte yields two table entries.
            int d1 = val / 16;
            int d2 = val % 16;
            buf.append(HEX_DIGITS[d1] + HEX_DIGITS[d2]);
        }
        return buf.toString();
    }

    public static String fileDigest(File pkg) {
        // A null or missing file gives an empty string, which SignatureVerifier.verify rejects.
        if (pkg == null || !pkg.exists())
            return "";
        FileInputStream fis = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecodeKt.decodeString(new byte[]{}, 187));
            fis = new FileInputStream(pkg);
            byte[] buffer = new byte[16384];
            int len;
            // Reading in 16 KB chunks hashes large plugin files without loading them whole.
            while ((len = fis.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            // no op
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    // no op
                }
            }
        }
        // Every failure path ends here, so callers see an empty string, never an exception.
        return "";
    }

    public static String stringDigest(String orginString) {
        String newstr = null;
        try {
            // newstr is assigned before hashing, so if the digest lookup or encoding fails the
            // unhashed copy of the input is returned; a null input throws here and null is
            // returned.
            newstr = new String(orginString);
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecodeKt.decodeString(new byte[]{}, 208));
            newstr = toHex(messageDigest.digest(newstr.getBytes(NativeStringDecoder.decodeString(new byte[]{}, 113))));
        } catch (Exception ex) {
        }
        return newstr;
    }
}
