/*
 * Encrypts and decrypts with javax.crypto, and carries ciphertext as Base64 text. Both directions
 * cut or extend the key and IV strings to BLOCK_SIZE characters, build a SecretKeySpec through
 * makeKey, and convert text with the shared CHARSET. encryptText and decryptFromBase64 are the
 * text-level entry points that wrap encrypt and decrypt, so the Base64 string from one is the form
 * the other expects.
 */
package app.crypto.aes

import android.util.Base64
import app.codec.strings.StringCodec
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    /**
     * Every string-to-byte conversion here uses this charset, so key, IV, plaintext and decrypted
     * output must all agree on it.
     */
    private val CHARSET: Charset = charset(NativeStringDecoder.decodeString(byteArrayOf(), 20))
    val ALGORITHM_NAME: String = StringCodec.decodeString(byteArrayOf(), 245)
    private val MESSAGE_NAME: String = NativeStringDecoder.decodeString(byteArrayOf(), 140)
    private val CIPHER_SPEC: String = StringCodec.decodeString(byteArrayOf(), 13)
    private val IV_SPEC: String = NativeStringDecoder.decodeString(byteArrayOf(), 130)

    private const val BLOCK_SIZE = 16

    fun encryptText(text: String, key: String, iv: String): String {
        return encrypt(text.toByteArray(CHARSET), key, iv)
    }

    fun encrypt(input: ByteArray, key: String, iv: String): String {
        var out: ByteArray = input
        try {
            // out keeps the original input until doFinal returns, which is why the catch branch
            // needs no assignment.
            out = makeKey(normalizeKey(key)).let { secretKey ->
                val cipher = Cipher.getInstance(StringCodec.decodeString(byteArrayOf(), 21))

                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    secretKey,
                    IvParameterSpec(normalizeKey(iv).toByteArray(CHARSET))
                )
                cipher.doFinal(input)
            }
        } catch (ex: Exception) {
            // on failure the unencrypted input is encoded instead
            ex.printStackTrace()
        }

        // NO_WRAP keeps the output on one line, matching the flag decodeBase64 uses when reading
        // it back.
        return encodeBase64(out)
    }

    fun decryptFromBase64(encodedText: String, key: String, iv: String) : String {
        return decrypt(decodeBase64(encodedText), key, iv)
    }

    fun decrypt(input: ByteArray, key: String, iv: String): String {
        var out: ByteArray = input
        try {
            out = makeKey(normalizeKey(key)).let { secretKey ->
                val cipher = Cipher.getInstance(NativeStringDecoder.decodeString(byteArrayOf(), 166))

                cipher.init(
                    Cipher.DECRYPT_MODE,
                    secretKey,
                    IvParameterSpec(normalizeKey(iv).toByteArray(CHARSET))
                )
                cipher.doFinal(input)
            }
        } catch (ex: Exception) {
            // on failure the input bytes are returned as text unchanged
            ex.printStackTrace()
        }

        // Decrypted bytes are read with CHARSET, the same charset encryptText used to turn the
        // plaintext into bytes.
        return String(out, CHARSET)
    }

    private fun makeKey(key: String): SecretKeySpec {
        // The key reaching here is already BLOCK_SIZE characters long from normalizeKey, so
        // padToLength returns it unchanged.
        val keyStr = padToLength(key, BLOCK_SIZE, NativeStringDecoder.decodeString(byteArrayOf(), 98));
        return SecretKeySpec(
            keyStr.toByteArray(CHARSET),
            StringCodec.decodeString(byteArrayOf(), 58)
        )
    }

    /**
     * Appends fill once per missing character, e.g. a 3-character key with length 16 gets 13
     * copies; keys at or above length come back unchanged.
     */
    private fun padToLength(key: String, length: Int, fill: String): String {
        var newKey = key
        if (key.length < length) {
            val sb = CommonUtils.newBuilderFrom(key)

            for (i in 0 until (length - key.length)) {
                sb.append(fill)
            }

            newKey = sb.toString()
        }
        return newKey
    }

    /**
     * Longer strings keep only their first BLOCK_SIZE characters, e.g. a 20-character key keeps
     * characters 0 to 15; shorter ones, empty included, are extended until exactly BLOCK_SIZE
     * long.
     */
    private fun normalizeKey(key: String): String {
        if (key.length > BLOCK_SIZE) {
            return key.substring(0, BLOCK_SIZE)
        } else if (key.length < BLOCK_SIZE) {
            val sb = StringBuilder(key)

            while (sb.length != BLOCK_SIZE) {
                sb.append(StringCodec.decodeString(byteArrayOf(), 62))
            }

            return sb.toString()
        }
        return key
    }

    @Suppress("SpellCheckingInspection")
    private fun encodeBase64(data: ByteArray): String {
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    @Suppress("SpellCheckingInspection")
    private fun decodeBase64(data: String): ByteArray {
        return Base64.decode(data, Base64.NO_WRAP)
    }
}
