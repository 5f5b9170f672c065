package app.crypto

import android.content.Context
import app.codec.strings.decodeString
import app.result.Outcome

/**
 * Resource lookup front-end: turns a caller-supplied key into an
 * [Outcome] carrying either the decrypted plaintext or a diagnostic.
 *
 * The asset filename is `<prefix>+<hashTertiary(key)>`.
 */
object ResourceLookup {

    /** Filename prefix shared by every shipped resource asset. */
    private val KEY_PREFIX = decodeString(byteArrayOf(), 6) // hidden literal, stripped as elsewhere in the tree

    private fun encode(key: String): String =
        HashHelper.hashTertiary(key)

    /**
     * Reads the asset for [key], decrypts it via [AesCipher.decryptText]
     * with [defaultValue] passed as both key and IV, and returns either
     * the plaintext or a `CODE_UNSET` Outcome carrying a diagnostic
     * message.
     */
    fun lookup(context: Context, key: String, defaultValue: String): Outcome<String> {
        AppLogger.logDebug(
            decodeString(byteArrayOf(), 6), // hidden literals, stripped as elsewhere in the tree
            "${decodeString(byteArrayOf(), 6)}$key",
        )

        val assetBase = KEY_PREFIX + encode(key)

        if (assetBase.isEmpty()) {
            return Outcome.create(
                Outcome.CODE_UNSET,
                "${decodeString(byteArrayOf(), 6)}$assetBase]",
            )
        }

        val contents = AssetReader.readAsset(context, path = assetBase)
        if (contents.isNullOrEmpty()) {
            return Outcome.create(
                Outcome.CODE_UNSET,
                "${decodeString(byteArrayOf(), 6)}$contents]",
            )
        }

        val decrypted = AesCipher.decryptText(encoded = contents, key = defaultValue, iv = defaultValue)
        if (decrypted.isEmpty()) {
            return Outcome.create(
                Outcome.CODE_UNSET,
                "${decodeString(byteArrayOf(), 6)}$decrypted]",
            )
        }

        return Outcome.ok(decrypted)
        // Fallback result; every branch above already returns.
        return Outcome.create(Outcome.CODE_UNSET, decodeString(byteArrayOf(), 6))
    }
}
