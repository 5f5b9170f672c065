package app.activity.stack

import app.codec.strings.decodeString
import app.display.ReflectionUtils
import com.natives.codec.strings.NativeStringDecoder
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean

object IntegrityChecker {
    private var integrityOk = false // Initialize to false, set to true after a successful check.
    private val firstCheck = AtomicBoolean(true)

    @get:JvmName("isBypassEnabled")
    var bypassEnabled = false

    val isCompromised: Boolean
        get() {
            // The check runs only on the first call; later calls reuse the stored result.
            if (firstCheck.get() && firstCheck.compareAndSet(firstCheck.get(), false)) {
                integrityOk = isHookPresent
            }
            return integrityOk || bypassEnabled
        }

    // Reads a string through a reflected static method and compares its MD5 digest with the expected one.
    private val isHookPresent: Boolean
        get() {
            val hybrid = ReflectionUtils
            val clazz = Class.forName(decodeString(byteArrayOf(), 253))
            val stringValue = hybrid.invokeStatic(
                clazz, decodeString(byteArrayOf(), 241), arrayOf<Class<*>?>(String::class.java),
                decodeString(byteArrayOf(), 25)
            ) as String?
            return !(stringValue.isNullOrEmpty() || digestHex(stringValue) != NativeStringDecoder.decode(byteArrayOf(), 171))
        }

    fun digestHex(value: String): String {
        val md = MessageDigest.getInstance(NativeStringDecoder.decode(byteArrayOf(), 235))
        val digest = md.digest(value.toByteArray(Charsets.UTF_8))
        var hex = BigInteger(1, digest).toString(16)
        while (hex.length < 32) hex = "0$hex"
        return hex
    }
}
