/*
 * Maps a code string to a service name from ServiceNameProvider, or to null when no lookup table
 * accepts it. NameResolver.resolve asks five nested lookup objects in a fixed order and returns
 * the first non-null answer. The first three switch on code.hashCode() and confirm the match by
 * comparing against a string decoded at call time. The last two compare the code directly against
 * decoded strings, in branch order. Each lookup object also holds its own decoded string fields,
 * built once when that object is first initialized.
 */
package app.analytics.event

import app.codec.strings.decodeString
import app.config.names.ServiceNameProvider
import com.natives.codec.strings.NativeStringDecoder

/**
 * NameResolver has no fields of its own, so callers need no setup or call order before using
 * resolve.
 */
object NameResolver {

    /**
     * The elvis chain stops at the first non-null result, so the order sets priority. If two
     * lookups accepted the same code, the earlier one's service name would win, and reordering the
     * chain could change answers. A lookup is only reached, and its object only initialized, when
     * every earlier one returned null. For a code that no table accepts, all five run and null is
     * returned.
     */
    fun resolve(code: String): String? =
        SingleLetterResolver.resolve(code)
            ?: TwoCharResolver.resolve(code)
            ?: ThreeCharResolver.resolve(code)
            ?: StringPairResolver.resolve(code)
            ?: FlagResolver.resolve(code)

    /**
     * Switching on the hash first means only the branch whose hash matches does any decoding. The
     * equality check inside that branch is still required, because different strings can share a
     * hash code. String.hashCode adds each char times a power of 31. For example, "zz" gives 122 *
     * 31 + 122 = 3904, which has no branch in any of the three hashed tables, so it returns null
     * without decoding anything. The empty string hashes to 0, with the same outcome.
     */
    object SingleLetterResolver {
        // Keys are matched only inside the bucket of their hash code.
        fun resolve(code: String): String? = when (code.hashCode()) {
            // The comparison string is decoded again on every call that lands in this bucket
            // rather than cached, so the decoder's cost is paid at lookup time. Any exception it
            // throws propagates out of resolve. A hash hit whose decoded string differs yields
            // null, and NameResolver then moves on to the next lookup.
            97 -> if (code == NativeStringDecoder.decode(byteArrayOf(79), 199)) ServiceNameProvider.serviceName1 else null
            98 -> if (code == NativeStringDecoder.decode(byteArrayOf(-88), 253)) ServiceNameProvider.serviceName2 else null
            99 -> if (code == decodeString(byteArrayOf(), 19)) ServiceNameProvider.serviceName3 else null
            100 -> if (code == decodeString(byteArrayOf(), 39)) ServiceNameProvider.serviceName4 else null
            else -> null
        }

        // These four fields are initialized in declaration order when the object is first
        // accessed, which is the first call to resolve. That first call therefore also pays for
        // decoding all of them. On the JVM, an exception from a decoder here surfaces as an
        // initialization error for the whole object.
        @JvmField val i0: String = decodeString(byteArrayOf(), 126)
        @JvmField val i1: String = decodeString(byteArrayOf(), 138)
        @JvmField val i2: String = decodeString(byteArrayOf(), 51)
        @JvmField val i3: String = NativeStringDecoder.decode(byteArrayOf(-28), 44)
    }

    /**
     * This table uses the same hash-then-equals scheme. Branches 101 to 122 cover consecutive hash
     * values, and the rest sit in the thousands. Adding a key means computing its hashCode and
     * placing the comparison under that value. Two keys with the same hash must share one branch
     * with two comparisons, because when only ever takes the first branch with a given value.
     */
    object TwoCharResolver {
        // Keys are matched only inside the bucket of their hash code.
        fun resolve(code: String): String? = when (code.hashCode()) {
            // Branches use either NativeStringDecoder.decode or decodeString. The key a branch
            // accepts depends on both the decoder and its arguments, so the two must be kept
            // together when a branch is edited or moved to another hash value.
            101 -> if (code == NativeStringDecoder.decode(byteArrayOf(-27), 116)) ServiceNameProvider.serviceName5 else null
            102 -> if (code == NativeStringDecoder.decode(byteArrayOf(-26), 164)) ServiceNameProvider.serviceName6 else null
            103 -> if (code == NativeStringDecoder.decode(byteArrayOf(55), 90)) ServiceNameProvider.serviceName7 else null
            104 -> if (code == NativeStringDecoder.decode(byteArrayOf(-8), 242)) ServiceNameProvider.serviceName8 else null
            105 -> if (code == decodeString(byteArrayOf(), 254)) ServiceNameProvider.serviceName9 else null
            106 -> if (code == decodeString(byteArrayOf(), 86)) ServiceNameProvider.serviceName10 else null
            107 -> if (code == decodeString(byteArrayOf(), 213)) ServiceNameProvider.serviceName11 else null
            108 -> if (code == NativeStringDecoder.decode(byteArrayOf(108), 112)) ServiceNameProvider.serviceName12 else null
            109 -> if (code == NativeStringDecoder.decode(byteArrayOf(51), 15)) ServiceNameProvider.serviceName13 else null
            110 -> if (code == decodeString(byteArrayOf(), 112)) ServiceNameProvider.serviceName14 else null
            111 -> if (code == decodeString(byteArrayOf(), 85)) ServiceNameProvider.serviceName15 else null
            112 -> if (code == NativeStringDecoder.decode(byteArrayOf(-16), 84)) ServiceNameProvider.serviceName16 else null
            113 -> if (code == decodeString(byteArrayOf(), 20)) ServiceNameProvider.serviceName17 else null
            114 -> if (code == decodeString(byteArrayOf(), 33)) ServiceNameProvider.serviceName18 else null
            115 -> if (code == decodeString(byteArrayOf(), 218)) ServiceNameProvider.serviceName19 else null
            116 -> if (code == decodeString(byteArrayOf(), 95)) ServiceNameProvider.serviceName20 else null
            117 -> if (code == NativeStringDecoder.decode(byteArrayOf(-27), 82)) ServiceNameProvider.serviceName21 else null
            118 -> if (code == decodeString(byteArrayOf(), 137)) ServiceNameProvider.serviceName22 else null
            119 -> if (code == decodeString(byteArrayOf(), 9)) ServiceNameProvider.serviceName23 else null
            120 -> if (code == NativeStringDecoder.decode(byteArrayOf(-122), 127)) ServiceNameProvider.serviceName24 else null
            121 -> if (code == decodeString(byteArrayOf(), 75)) ServiceNameProvider.serviceName25 else null
            122 -> if (code == decodeString(byteArrayOf(), 255)) ServiceNameProvider.serviceName26 else null
            3056 -> if (code == NativeStringDecoder.decode(byteArrayOf(), 194)) ServiceNameProvider.serviceName27 else null
            3057 -> if (code == NativeStringDecoder.decode(byteArrayOf(), 175)) ServiceNameProvider.serviceName28 else null
            3058 -> if (code == decodeString(byteArrayOf(), 55)) ServiceNameProvider.serviceName29 else null
            3059 -> if (code == decodeString(byteArrayOf(), 125)) ServiceNameProvider.serviceName30 else null
            3060 -> if (code == NativeStringDecoder.decode(byteArrayOf(-105, -94), 163)) ServiceNameProvider.serviceName31 else null
            3061 -> if (code == NativeStringDecoder.decode(byteArrayOf(), 23)) ServiceNameProvider.serviceName32 else null
            3062 -> if (code == decodeString(byteArrayOf(), 55)) ServiceNameProvider.serviceName33 else null
            3063 -> if (code == decodeString(byteArrayOf(), 208)) ServiceNameProvider.serviceName34 else null
            3064 -> if (code == decodeString(byteArrayOf(), 190)) ServiceNameProvider.serviceName35 else null
            3087 -> if (code == decodeString(byteArrayOf(), 25)) ServiceNameProvider.serviceName36 else null
            3088 -> if (code == decodeString(byteArrayOf(), 136)) ServiceNameProvider.serviceName37 else null
            3118 -> if (code == NativeStringDecoder.decode(byteArrayOf(), 61)) ServiceNameProvider.serviceName38 else null
            3119 -> if (code == decodeString(byteArrayOf(), 99)) ServiceNameProvider.serviceName39 else null
            3149 -> if (code == NativeStringDecoder.decode(byteArrayOf(), 12)) ServiceNameProvider.serviceName40 else null
            3150 -> if (code == decodeString(byteArrayOf(), 51)) ServiceNameProvider.serviceName41 else null
            3180 -> if (code == NativeStringDecoder.decode(byteArrayOf(3, 50), 139)) ServiceNameProvider.serviceName42 else null
            3181 -> if (code == decodeString(byteArrayOf(), 219)) ServiceNameProvider.serviceName43 else null
            3211 -> if (code == decodeString(byteArrayOf(), 213)) ServiceNameProvider.serviceName44 else null
            3212 -> if (code == NativeStringDecoder.decode(byteArrayOf(), 208)) ServiceNameProvider.serviceName45 else null
            3242 -> if (code == NativeStringDecoder.decode(byteArrayOf(), 98)) ServiceNameProvider.serviceName46 else null
            3243 -> if (code == decodeString(byteArrayOf(), 37)) ServiceNameProvider.serviceName47 else null
            3273 -> if (code == decodeString(byteArrayOf(), 177)) ServiceNameProvider.serviceName48 else null
            3304 -> if (code == decodeString(byteArrayOf(), 125)) ServiceNameProvider.serviceName49 else null
            3335 -> if (code == decodeString(byteArrayOf(), 178)) ServiceNameProvider.serviceName50 else null
            3366 -> if (code == NativeStringDecoder.decode(byteArrayOf(), 239)) ServiceNameProvider.serviceName51 else null
            3397 -> if (code == decodeString(byteArrayOf(), 78)) ServiceNameProvider.serviceName52 else null
            3428 -> if (code == NativeStringDecoder.decode(byteArrayOf(-35, -20), 70)) ServiceNameProvider.serviceName53 else null
            3707 -> if (code == decodeString(byteArrayOf(), 44)) ServiceNameProvider.serviceName54 else null
            else -> null
        }

        /**
         * All 47 fields, i0 through i46, are decoded eagerly in declaration order during this
         * object's initialization. The first TwoCharResolver.resolve call pays for them on top of
         * its own branch decoding.
         */
        @JvmField val i0: String = NativeStringDecoder.decode(byteArrayOf(-37), 159)
        @JvmField val i1: String = decodeString(byteArrayOf(), 104)
        @JvmField val i2: String = decodeString(byteArrayOf(), 217)
        @JvmField val i3: String = decodeString(byteArrayOf(), 170)
        @JvmField val i4: String = decodeString(byteArrayOf(), 227)
        @JvmField val i5: String = NativeStringDecoder.decode(byteArrayOf(-22), 52)
        @JvmField val i6: String = decodeString(byteArrayOf(), 230)
        @JvmField val i7: String = NativeStringDecoder.decode(byteArrayOf(-82), 33)
        @JvmField val i8: String = NativeStringDecoder.decode(byteArrayOf(64, 113), 3)
        @JvmField val i9: String = NativeStringDecoder.decode(byteArrayOf(91), 3)
        @JvmField val i10: String = decodeString(byteArrayOf(), 61)
        @JvmField val i11: String = NativeStringDecoder.decode(byteArrayOf(111), 48)
        @JvmField val i12: String = decodeString(byteArrayOf(), 177)
        @JvmField val i13: String = NativeStringDecoder.decode(byteArrayOf(-93), 185)
        @JvmField val i14: String = NativeStringDecoder.decode(byteArrayOf(36), 179)
        @JvmField val i15: String = NativeStringDecoder.decode(byteArrayOf(77), 95)
        @JvmField val i16: String = NativeStringDecoder.decode(byteArrayOf(116), 8)
        @JvmField val i17: String = decodeString(byteArrayOf(), 236)
        @JvmField val i18: String = NativeStringDecoder.decode(byteArrayOf(108), 53)
        @JvmField val i19: String = decodeString(byteArrayOf(), 28)
        @JvmField val i20: String = decodeString(byteArrayOf(), 230)
        @JvmField val i21: String = NativeStringDecoder.decode(byteArrayOf(-7), 52)
        @JvmField val i22: String = decodeString(byteArrayOf(), 194)
        @JvmField val i23: String = NativeStringDecoder.decode(byteArrayOf(), 253)
        @JvmField val i24: String = decodeString(byteArrayOf(), 215)
        @JvmField val i25: String = decodeString(byteArrayOf(), 65)
        @JvmField val i26: String = decodeString(byteArrayOf(), 246)
        @JvmField val i27: String = decodeString(byteArrayOf(), 191)
        @JvmField val i28: String = decodeString(byteArrayOf(), 62)
        @JvmField val i29: String = decodeString(byteArrayOf(), 59)
        @JvmField val i30: String = decodeString(byteArrayOf(), 242)
        @JvmField val i31: String = NativeStringDecoder.decode(byteArrayOf(), 12)
        @JvmField val i32: String = decodeString(byteArrayOf(), 21)
        @JvmField val i33: String = NativeStringDecoder.decode(byteArrayOf(), 20)
        @JvmField val i34: String = decodeString(byteArrayOf(), 98)
        @JvmField val i35: String = decodeString(byteArrayOf(), 239)
        @JvmField val i36: String = NativeStringDecoder.decode(byteArrayOf(), 15)
        @JvmField val i37: String = decodeString(byteArrayOf(), 90)
        @JvmField val i38: String = NativeStringDecoder.decode(byteArrayOf(), 207)
        @JvmField val i39: String = decodeString(byteArrayOf(), 184)
        @JvmField val i40: String = decodeString(byteArrayOf(), 247)
        @JvmField val i41: String = decodeString(byteArrayOf(), 189)
        @JvmField val i42: String = NativeStringDecoder.decode(byteArrayOf(), 84)
        @JvmField val i43: String = NativeStringDecoder.decode(byteArrayOf(-47, -25), 70)
        @JvmField val i44: String = NativeStringDecoder.decode(byteArrayOf(-41, -32), 67)
        @JvmField val i45: String = decodeString(byteArrayOf(), 12)
        @JvmField val i46: String = NativeStringDecoder.decode(byteArrayOf(), 180)
    }

    /**
     * None of these three hash values appears in the two earlier tables. A code accepted here
     * therefore could not have been accepted earlier, so its position in the chain affects cost
     * but not which name it yields.
     */
    object ThreeCharResolver {
        // Keys are matched only inside the bucket of their hash code.
        fun resolve(code: String): String? = when (code.hashCode()) {
            3459 -> if (code == decodeString(byteArrayOf(), 226)) ServiceNameProvider.serviceName55 else null
            3490 -> if (code == NativeStringDecoder.decode(byteArrayOf(), 217)) ServiceNameProvider.serviceName56 else null
            3521 -> if (code == NativeStringDecoder.decode(byteArrayOf(), 27)) ServiceNameProvider.serviceName57 else null
            else -> null
        }

        /**
         * Like the other lookup objects, these three fields are decoded when the object is first
         * initialized, on the first call that reaches ThreeCharResolver.
         */
        @JvmField val i0: String = NativeStringDecoder.decode(byteArrayOf(), 125)
        @JvmField val i1: String = decodeString(byteArrayOf(), 107)
        @JvmField val i2: String = decodeString(byteArrayOf(), 134)
    }

    /**
     * Unlike the hashed tables, this lookup decodes and compares each branch string in order until
     * one equals the code. A miss therefore costs two decodes per call, and these happen only
     * after all three hashed lookups have returned null.
     */
    object StringPairResolver {
        fun resolve(code: String): String? = when (code) {
            // The when subject is compared with equals, not identity, so a code built at runtime
            // matches as long as its characters are the same. If both branch strings decoded to
            // the same value, only this first branch could ever match.
            decodeString(byteArrayOf(), 194) -> ServiceNameProvider.serviceName58
            decodeString(byteArrayOf(), 165) -> ServiceNameProvider.serviceName59
            else -> null
        }

        /**
         * Both fields are decoded during object initialization, on the first call that reaches
         * StringPairResolver.
         */
        @JvmField val i0: String = decodeString(byteArrayOf(), 129)
        @JvmField val i1: String = decodeString(byteArrayOf(), 23)
    }

    /**
     * This is the last step of NameResolver's chain, so a null from here is the final result of
     * NameResolver.resolve.
     */
    object FlagResolver {
        fun resolve(code: String): String? = when (code) {
            // Branches are tried top to bottom, and each decoder runs only if the branches above
            // it did not match. A decoder exception here propagates out of NameResolver.resolve.
            NativeStringDecoder.decode(byteArrayOf(), 100) -> ServiceNameProvider.serviceName60
            NativeStringDecoder.decode(byteArrayOf(-126, -77), 35) -> ServiceNameProvider.serviceName61
            else -> null
        }

        /**
         * These two fields are decoded when FlagResolver is first initialized, which happens only
         * once a code has missed all four earlier lookups.
         */
        @JvmField val i0: String = NativeStringDecoder.decode(byteArrayOf(), 247)
        @JvmField val i1: String = decodeString(byteArrayOf(), 153)
    }
}
