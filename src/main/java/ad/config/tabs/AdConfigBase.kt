/*
 * Holds an ordered table of default key/value strings and a map of stored values, and answers
 * boolean checks by comparing stored values against decoded constants. Every option check goes
 * through lookup, so a missing or empty stored value is compared as the fallback string. isEnabled
 * runs exactly one option check, or one direct lookup, chosen by FeatureFlags state. Subclasses
 * supply initialize, and no code in this class writes to values.
 */
package ad.config.tabs

import app.codec.strings.decodeString
import app.settings.remote.flags.FeatureFlags
import com.natives.codec.strings.NativeStringDecoder

abstract class AdConfigBase {
    val defaultValues = linkedMapOf(
        NativeStringDecoder.decodeString(byteArrayOf(), 222) to decodeString(byteArrayOf(), 229),
        decodeString(byteArrayOf(), 237) to decodeString(byteArrayOf(), 243),
        decodeString(byteArrayOf(), 235) to NativeStringDecoder.decodeString(byteArrayOf(), 23),
        decodeString(byteArrayOf(), 182) to NativeStringDecoder.decodeString(byteArrayOf(), 135),
        NativeStringDecoder.decodeString(byteArrayOf(), 244) to decodeString(byteArrayOf(), 251)
    )

    val values = hashMapOf<String, String>()

    abstract fun initialize()

    /**
     * Properties initialize in declaration order, so this sees the fully built defaultValues;
     * linkedMapOf keeps insertion order, so keys follow the listing above.
     */
    val keys: List<String> = defaultValues.keys.toList()

    // Returns the stored value, or the fallback when it is missing or empty.
    fun lookup(key: String): String {
        return values[key]?.takeIf { it.isNotEmpty() } ?: decodeString(byteArrayOf(), 131)
    }

    fun isEnabled(): Boolean {
        // Branches are tested top to bottom and the first true one decides; for example, when
        // isFirstFlag() is true the result is isOptionC() whatever the later flags say. flagNames
        // must be non-empty or the index read throws.
        val flag = when {
            FeatureFlags.isFirstFlag() -> isOptionC()
            FeatureFlags.flagNames[0] == FeatureFlags.firstTab.type -> isOptionA()
            FeatureFlags.isThirdFlag() -> isOptionB()
            FeatureFlags.isFourthFlag() -> isOptionE()
            else -> lookup(FeatureFlags.firstTab.type) == decodeString(byteArrayOf(), 43)
        }
        return flag
    }

    fun isOptionA(): Boolean {
        return lookup(NativeStringDecoder.decodeString(byteArrayOf(), 110)) == decodeString(byteArrayOf(), 115)
    }

    fun isOptionB(): Boolean {
        return lookup(NativeStringDecoder.decodeString(byteArrayOf(), 67)) == decodeString(byteArrayOf(), 222)
    }

    fun isOptionC(): Boolean {
        return lookup(NativeStringDecoder.decodeString(byteArrayOf(), 27)) == decodeString(byteArrayOf(), 234)
    }

    fun isOptionD(): Boolean {
        return lookup(decodeString(byteArrayOf(), 121)) == decodeString(byteArrayOf(), 219)
    }

    fun isOptionE(): Boolean {
        return lookup(decodeString(byteArrayOf(), 43)) == decodeString(byteArrayOf(), 229)
    }
}
