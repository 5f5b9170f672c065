/*
 * Holds byte-array constants that are turned into strings once, at class initialisation, by
 * reversing a chained XOR with a one-byte key.
 */
package app.assets.config;

/**
 * 字符串加密工具类 - 使用XOR解密
 */
public class XorStrings {

    /**
     * XOR解密算法
     * @param encodedBytes 编码后的字节数组
     * @param key 解密密钥
     * @return 解密后的字节数组
     */
    private static byte[] xorDecode(byte[] encodedBytes, Integer key) {
        // a string stripped from this tree comes as no bytes: nothing to undo
        if (encodedBytes.length == 0) {
            return encodedBytes;
        }
        // 逆向解码过程
        for (int i = encodedBytes.length - 1; i > 0; i--) {
            encodedBytes[i] ^= encodedBytes[i-1];
        }
        encodedBytes[0] ^= key.byteValue();
        return encodedBytes;
    }

    // 预定义的加密字符串
    public static final String decodedString0 = new String(xorDecode(new byte[]{}, 0));
    /**
     * new String uses the platform default charset. Keys above 0x7f, such as 0x9f, still work
     * because byteValue keeps only the low 8 bits.
     */
    public static final String decodedString1 = new String(xorDecode(new byte[]{}, 0x26));
    public static final String decodedString2 = new String(xorDecode(new byte[]{}, 0x9f));
    public static final String decodedString3 = new String(xorDecode(new byte[]{}, 0x84));
    public static final String decodedString4 = new String(xorDecode(new byte[]{}, 0x70));
    public static final String decodedString5 = new String(xorDecode(new byte[]{}, 0x70));
    public static final String decodedString6 = new String(xorDecode(new byte[]{}, 0x2e));
    public static final String decodedString7 = new String(xorDecode(new byte[]{}, 0x8f));
    public static final String decodedString8 = new String(xorDecode(new byte[]{}, 0x54));
    public static final String decodedString9 = new String(xorDecode(new byte[]{}, 0x5a));
}
