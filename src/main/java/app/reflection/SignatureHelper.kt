package app.reflection

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import app.codec.strings.decodeString
import com.natives.codec.strings.NativeStringDecoder
import java.security.MessageDigest
import java.util.Locale

/**
 * Singleton that turns an installed package's signing certificates into hex fingerprints; the
 * three getters each pass one mode to collectSignatures and keep only the first fingerprint.
 */
object SignatureHelper {
    /**
     * Each mode value is also passed as the algorithm name to MessageDigest.getInstance in
     * hashColon, so it must be an algorithm name that call accepts.
     */
    val modeKey = decodeString(byteArrayOf(), 136)
    val modeName: String = decodeString(byteArrayOf(), 210)
    val modeType = decodeString(byteArrayOf(), 37)


    /**
     * Plain HashMap shared by every caller of the object; nothing shown removes entries.
     */
    private val signatureCache = HashMap<String, ArrayList<String>>()
    /**
     * A null list and an empty list both end as an empty string through orEmpty.
     */
    fun getTypeValue(context: Context, pkgName: String) =
        collectSignatures(context, pkgName, modeType)?.let { if (it.isEmpty()) "" else it[0] }.orEmpty()
    fun getNameValue(context: Context, pkgName: String) =
        collectSignatures(context, pkgName, modeName)?.let { if (it.isEmpty()) "" else it[0] }.orEmpty()
    fun getKeyValue(context: Context, pkgName: String) =
        collectSignatures(context, pkgName, modeKey)?.let { if (it.isEmpty()) "" else it[0] }.orEmpty()

    /**
     * Returns null only for a null context or mode; otherwise it returns a list, empty when the
     * package lookup fails. A cache hit returns the stored list whatever mode is asked for, and a
     * mode equal to none of the three fields maps each signature to one fixed decoded string.
     */
    fun collectSignatures(context: Context?, pkgName: String, mode: String?): ArrayList<String>? {
        if (context == null || mode == null) return null

        signatureCache[pkgName]?.let { return it }

        val signatures = ArrayList<String>()
        try {
            getSignatures(context, pkgName)?.let { signArray ->
                signArray.mapTo(signatures) { s ->
                    if (modeName == mode)
                        hashColon(s, modeName)
                    else if (modeType == mode)
                        hashColon(s, modeType)
                    else if (modeKey == mode)
                        hashColon(s, modeKey)
                    else
                        decodeString(byteArrayOf(), 21)
                }
            }
        } catch (e: Exception) {
            // A failure here leaves the list empty or partly filled, and that list is still cached
            // and returned.
            e.printStackTrace()
        }
        // stored under the mode, while the lookup above uses the package name
        signatureCache[mode] = signatures

        return signatures
    }

    private fun getSignatures(context: Context, pkgName: String?): Array<Signature>? {
        return try {
            // A null pkgName throws at the !! and an unknown package throws from getPackageInfo;
            // the catch below turns both into null.
            val pkgInfo: PackageInfo? = context.packageManager.getPackageInfo(pkgName!!, PackageManager.GET_SIGNATURES)
            pkgInfo!!.signatures
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun hashColon(signature: Signature, algo: String?): String {
        val bytes = signature.toByteArray()
        // Returned unchanged if getInstance or digest throws.
        var hash = NativeStringDecoder.decode(byteArrayOf(), 74)
        try {
            val digest = MessageDigest.getInstance(algo)
            if (digest != null) {
                val fingerprint = digest.digest(bytes)
                val toRet = StringBuilder()
                for (b in fingerprint) {
                    // the extra 0x100 bit keeps a leading zero in each two-digit byte
                    val a = Integer.toHexString(b.toInt() and 0xff or 0x100).substring(1, 3)
                    toRet.append(a.uppercase(Locale.getDefault()))
                    toRet.append(NativeStringDecoder.decode(byteArrayOf(), 135))
                }
                // drop the trailing separator
                hash = toRet.substring(0, toRet.length - 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hash
    }

    /**
     * Same digest as hashColon but lowercase with no separators, so byte 0xFF gives 0x1FF, hex
     * "1ff", appended as "ff".
     */
    private fun hashHex(signature: Signature, algo: String?): String {
        val bytes = signature.toByteArray()
        var hash = NativeStringDecoder.decode(byteArrayOf(), 12)
        try {
            val digest = MessageDigest.getInstance(algo)
            if (digest != null) {
                val fingerprint = digest.digest(bytes)
                val toRet = StringBuilder()
                for (b in fingerprint) {
                    val a = Integer.toHexString(b.toInt() and 0xff or 0x100).substring(1, 3)
                    toRet.append(a)
                }
                hash = toRet.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hash
    }
}
