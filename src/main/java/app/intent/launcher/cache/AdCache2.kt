/*
 * Keeps one process-wide map of objects keyed by string, joins path fragments into a single
 * string, and hands a path to RouteProvider for navigation. putObject and getObject share the
 * lazily created store, so a value is visible to every caller once it has been put.
 */
package app.intent.launcher.cache

import app.codec.strings.text.decoder.StringDecoder
import app.navigation.router.core.api.RouteProvider
import com.natives.codec.strings.NativeStringDecoder
import kotlin.text.endsWith

object AdCache2 {
    /**
     * Created on first access, so the map only exists after one of the accessors touches it.
     * LinkedHashMap keeps insertion order, and overwriting a key keeps that key's original
     * position.
     */
    val store: MutableMap<String, Any> by lazy { LinkedHashMap<String, Any>() }

    /**
     * Each constant is computed once, when the object is first initialized, and the two decoders
     * are mixed from key to key.
     */
    @JvmField val KEY_01: String = StringDecoder.decodeString(byteArrayOf(), 90)
    @JvmField val KEY_02: String = StringDecoder.decodeString(byteArrayOf(), 8)
    @JvmField val KEY_03: String = StringDecoder.decodeString(byteArrayOf(), 2)
    @JvmField val KEY_04: String = NativeStringDecoder.decode(byteArrayOf(), 45)
    @JvmField val KEY_05: String = StringDecoder.decodeString(byteArrayOf(), 231)
    @JvmField val KEY_06: String = NativeStringDecoder.decode(byteArrayOf(), 97)
    @JvmField val KEY_07: String = StringDecoder.decodeString(byteArrayOf(), 102)
    @JvmField val KEY_08: String = NativeStringDecoder.decode(byteArrayOf(), 209)
    @JvmField val KEY_09: String = StringDecoder.decodeString(byteArrayOf(), 95)
    @JvmField val KEY_10: String = StringDecoder.decodeString(byteArrayOf(), 65)
    @JvmField val KEY_11: String = StringDecoder.decodeString(byteArrayOf(), 218)
    @JvmField val KEY_12: String = NativeStringDecoder.decode(byteArrayOf(), 171)
    @JvmField val KEY_13: String = StringDecoder.decodeString(byteArrayOf(), 9)
    @JvmField val KEY_14: String = StringDecoder.decodeString(byteArrayOf(), 177)
    @JvmField val KEY_15: String = NativeStringDecoder.decode(byteArrayOf(), 182)
    @JvmField val KEY_16: String = NativeStringDecoder.decode(byteArrayOf(), 233)
    @JvmField val KEY_17: String = NativeStringDecoder.decode(byteArrayOf(), 176)
    @JvmField val KEY_18: String = StringDecoder.decodeString(byteArrayOf(), 76)
    @JvmField val KEY_19: String = NativeStringDecoder.decode(byteArrayOf(), 196)
    @JvmField val KEY_20: String = NativeStringDecoder.decode(byteArrayOf(), 28)
    @JvmField val KEY_21: String = NativeStringDecoder.decode(byteArrayOf(), 57)
    @JvmField val KEY_22: String = NativeStringDecoder.decode(byteArrayOf(), 50)
    @JvmField val KEY_23: String = StringDecoder.decodeString(byteArrayOf(), 71)
    @JvmField val KEY_24: String = NativeStringDecoder.decode(byteArrayOf(), 255)
    @JvmField val KEY_25: String = StringDecoder.decodeString(byteArrayOf(), 78)
    @JvmField val KEY_26: String = NativeStringDecoder.decode(byteArrayOf(), 244)
    @JvmField val KEY_27: String = StringDecoder.decodeString(byteArrayOf(), 146)
    @JvmField val KEY_28: String = NativeStringDecoder.decode(byteArrayOf(), 4)
    @JvmField val KEY_29: String = StringDecoder.decodeString(byteArrayOf(), 206)
    @JvmField val KEY_30: String = StringDecoder.decodeString(byteArrayOf(), 80)

    /**
     * Replaces any earlier value stored under the same key.
     */
    fun putObject(key: String, value: Any) { store[key] = value }

    /**
     * Returns null when the key is absent. Because T is erased, a value of another type is not
     * rejected here and fails only where the caller uses it as T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getObject(key: String): T? = store[key] as? T

    /**
     * Parts are concatenated with no separator, and null or empty parts are skipped, so ("a",
     * null, "b") gives "ab".
     */
    fun joinPath(vararg parts: String?): String {
        // All-null or all-empty parts also give "", through the empty builder.
        if (parts.isEmpty()) return ""
        val normalized = buildString {
            parts.forEach { raw ->
                if (!raw.isNullOrEmpty()) {
                    // A part ending with the marker loses its last character before joining.
                    if (raw.endsWith(NativeStringDecoder.decode(byteArrayOf(), 101)) && raw.length > 1) {
                        append(raw.subSequence(0, raw.length - 1))
                    } else {
                        // A one-character part is appended whole even if it is the marker, because
                        // of the length check above.
                        append(raw)
                    }
                }
            }
        }
        return normalized
    }

    /**
     * The built route's navigation() result is cast unchecked, so T must match what it actually
     * returns.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> navigate(path: String): T {
        return RouteProvider.getInstance().build(path).navigation() as T
    }
}
