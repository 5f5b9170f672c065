/*
 * Encrypts bytes or text into Base64 text and decrypts Base64 text or bytes back into a string
 * with the JCA Cipher API. encryptText and decryptText only convert their input and delegate to
 * encrypt and decrypt. Those two build a fresh key through makeKey and an IvParameterSpec from the
 * IV string's bytes on every call, so no state is shared between calls.
 */
package app.crypto

import android.util.Base64
import app.codec.strings.decodeString
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {

    /**
     * The same charset encodes the key, IV and plaintext and decodes the decrypted output, so both
     * sides must use it for a round trip to match.
     */
    private val CHARSET = Charset.forName(NativeStringDecoder.decodeString(ByteArray(0), 9))
    private const val KEY_SIZE = 16
    private val FILLER = decodeString(byteArrayOf(), 243)
    private val fieldKey = NativeStringDecoder.decodeString(byteArrayOf(), 169)
    val defaultText = NativeStringDecoder.decodeString(byteArrayOf(), 156)

    /**
     * Appends c once per missing character, so "abc" with n = 16 gets 13 copies; a string already
     * n or longer comes back unchanged, without truncation.
     */
    private fun padRight(s: String, n: Int, c: String): String {
        if (s.length >= n) return s
        val result = CommonUtils.newBuilderFrom(s)
        for (i in 0 until n - s.length) {
            result.append(c)
        }
        return result.toString()
    }

    private val valKey = NativeStringDecoder.decodeString(byteArrayOf(), 122)
    private fun base64Encode(bytes: ByteArray): String {
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    private fun base64Decode(text: String): ByteArray {
        return Base64.decode(text, Base64.NO_WRAP)
    }

    private fun makeKey(text: String): SecretKeySpec {
        // Padding reaches 16 characters, not 16 bytes; the byte length depends on how CHARSET
        // encodes them.
        val paddedKey = padRight(text, KEY_SIZE, decodeString(byteArrayOf(), 67))
        val keyBytes = paddedKey.toByteArray(CHARSET)
        return SecretKeySpec(keyBytes, decodeString(byteArrayOf(), 71))
    }

    fun encrypt(data: ByteArray, key: String, iv: String): String {
        // On failure an empty string is returned
        val result: ByteArray
        try {
            val secretKey = makeKey(key)
            val cipher = Cipher.getInstance(decodeString(byteArrayOf(), 184))
            val ivBytes = iv.toByteArray(CHARSET)
            val ivSpec = IvParameterSpec(ivBytes)
            
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)
            result = cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return base64Encode(result)
    }

    fun decrypt(data: ByteArray, key: String, iv: String): String {
        // On failure the input bytes are returned as text unchanged
        var result = data
        try {
            val secretKey = makeKey(key)
            val cipher = Cipher.getInstance(decodeString(byteArrayOf(), 56))
            val ivBytes = iv.toByteArray(CHARSET)
            val ivSpec = IvParameterSpec(ivBytes)
            
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
            result = cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return String(result, CHARSET)
    }

    fun decryptText(encoded: String, key: String, iv: String): String {
        // Base64 decoding runs outside decrypt's try block, so malformed input raises an exception
        // instead of reaching the fallback.
        val bytes = base64Decode(encoded)
        return decrypt(bytes, key, iv)
    }

    fun encryptText(text: String, key: String, iv: String): String {
        val bytes = text.toByteArray(CHARSET)
        return encrypt(bytes, key, iv)
    }
}
