/*
 * Holds a remote configuration record whose properties Gson fills by key through the field-level
 * SerializedName annotation, imported under two aliases, ConfigKey and ParamKey, that behave the
 * same. Each predicate checks one property against a constant built by StringCodec or
 * NativeStringDecoder. Most predicates require an exact match, but the two retry checks treat null
 * as true and the z check is inverted. equals and hashCode cover all seventeen properties, while
 * toString shows only some of them.
 */
package app.ad.core.config.remote.tabs

import app.common.codec.strings.StringCodec
import com.google.gson.annotations.SerializedName as ConfigKey
import com.google.gson.annotations.SerializedName as ParamKey
import com.natives.codec.strings.NativeStringDecoder

/**
 * Three parameters have no default, so the class has no no-argument constructor. The defaults
 * below therefore apply only when the class is constructed from Kotlin with those arguments left
 * out.
 */
data class AdReporter(
    @field:ConfigKey("tool")
    var tool: String?,
    @field:ParamKey("n1")
    var number1: String?,
    @field:ParamKey("o1")
    var option1: String?,
    @field:ConfigKey("phone")
    var phone: String? = "",
    @field:ConfigKey("ggl")
    var google: String? = "",
    @field:ConfigKey("ccy")
    var currency: String? = "",
    @field:ConfigKey("wd")
    var withdraw: String? = "",
    @field:ConfigKey("lottery")
    var lottery: String? = "",
    @field:ConfigKey("yx")
    var gameCode: String? = "",
    @field:ParamKey("p1")
    var param1: String? = "",
    @field:ConfigKey("csy")
    var testFlag: String? = "",
    @field:ConfigKey("r_enable")
    var retryEnabled: String? = NativeStringDecoder.decode(byteArrayOf(), 224),
    @field:ConfigKey("r_enable2")
    var retryEnabledAlt: String? = StringCodec.decodeString(byteArrayOf(), 250),
    @field:ConfigKey("r_report")
    var retryReport: String? = NativeStringDecoder.decode(byteArrayOf(), 168),
    @field:ConfigKey("c_enable")
    var cashEnabled: String? = StringCodec.decodeString(byteArrayOf(), 166),
    @field:ConfigKey("z_enable")
    var zEnabled: String = NativeStringDecoder.decode(byteArrayOf(), 178),
    @field:ConfigKey("z_actType")
    var zActType: String = NativeStringDecoder.decode(byteArrayOf(), 250)
    ) {
    // An unset value counts as enabled
    fun iszEnabledalt(): Boolean {
        // A null property yields true through the elvis operator. Any non-null value, an empty
        // string included, must equal the decoded constant exactly to give true.
        return retryEnabledAlt?.let { it == StringCodec.decodeString(byteArrayOf(), 229) } ?: true
    }

    fun iszEnabled(): Boolean {
        // The result is inverted: every value except the decoded constant counts as enabled,
        // unexpected values included.
        return zEnabled != StringCodec.decodeString(byteArrayOf(), 52)
    }

    /**
     * This is case-sensitive String equality, so a value differing only in letter case gives
     * false.
     */
    fun isGoogleOn() = google == StringCodec.decodeString(byteArrayOf(), 3)

    // An unset value counts as enabled
    fun iszreainEnabled() = retryEnabled?.let { it == NativeStringDecoder.decode(byteArrayOf(), 44) } ?: true

    fun isPhoneDefault() = phone == StringCodec.decodeString(byteArrayOf(), 201)

    fun isNumber1Default() = number1 == StringCodec.decodeString(byteArrayOf(), 38)

    fun isWithdrawDefault() = withdraw == NativeStringDecoder.decode(byteArrayOf(), 22)

    /**
     * takeUnless turns an empty string into null, so an empty flag and a missing flag are compared
     * the same way against the constant.
     */
    fun hasTestFlag() = testFlag.takeUnless { it.isNullOrEmpty() } == StringCodec.decodeString(byteArrayOf(), 153)

    fun isLotteryEnabled() = lottery == NativeStringDecoder.decode(byteArrayOf(), 120)

    fun isToolOn() = tool == NativeStringDecoder.decode(byteArrayOf(), 239)

    fun isCurrencyDefault() = currency == NativeStringDecoder.decode(byteArrayOf(), 240)

    /**
     * The same pattern as hasTestFlag: an empty string is first turned into null, then compared.
     */
    fun hasCashEnabled() = cashEnabled.takeUnless { it.isNullOrEmpty() } == StringCodec.decodeString(byteArrayOf(), 59)

    /**
     * An empty or null retryReport is compared as null, so both give the same result.
     */
    fun hasRetryReport() = retryReport.takeUnless { it.isNullOrEmpty() } == NativeStringDecoder.decode(byteArrayOf(), 10)

    /**
     * A null or empty gameCode short-circuits to true, so the comparison only runs for non-empty
     * values.
     */
    fun isGameCodeDefault() = gameCode.isNullOrEmpty() || gameCode == StringCodec.decodeString(byteArrayOf(), 163)

    fun isParam1Default() = param1 == StringCodec.decodeString(byteArrayOf(), 176)

    override fun toString(): String {
        // The string covers only ten properties, leaving out withdraw, the retry, cash and z
        // fields. Kotlin's String plus writes a null property as the text null.
        return NativeStringDecoder.decode(byteArrayOf(), 178) + tool + NativeStringDecoder.decode(byteArrayOf(), 154) + number1 + StringCodec.decodeString(byteArrayOf(), 31) + option1 + StringCodec.decodeString(byteArrayOf(), 84) + phone + NativeStringDecoder.decode(byteArrayOf(), 183) + lottery + StringCodec.decodeString(byteArrayOf(), 79) + google + StringCodec.decodeString(byteArrayOf(), 26) + currency + StringCodec.decodeString(byteArrayOf(), 41) + gameCode + StringCodec.decodeString(byteArrayOf(), 148) + param1 + NativeStringDecoder.decode(byteArrayOf(), 77) + testFlag
    }

    override fun equals(other: Any?): Boolean {
        // Returning early on identity skips the seventeen property comparisons when an object is
        // compared with itself.
        if (this === other) {
            return true
        }
        // After this check, other is smart-cast to AdReporter, so its properties can be read
        // directly below.
        if (other !is AdReporter) {
            return false
        }
        if (tool != other.tool) {
            return false
        }
        if (number1 != other.number1) {
            return false
        }
        if (option1 != other.option1) {
            return false
        }
        if (phone != other.phone) {
            return false
        }
        if (google != other.google) {
            return false
        }
        if (currency != other.currency) {
            return false
        }
        if (withdraw != other.withdraw) {
            return false
        }
        if (lottery != other.lottery) {
            return false
        }
        if (gameCode != other.gameCode) {
            return false
        }
        if (param1 != other.param1) {
            return false
        }
        if (testFlag != other.testFlag) {
            return false
        }
        if (retryEnabled != other.retryEnabled) {
            return false
        }
        if (retryEnabledAlt != other.retryEnabledAlt) {
            return false
        }
        if (retryReport != other.retryReport) {
            return false
        }
        if (cashEnabled != other.cashEnabled) {
            return false
        }
        if (zEnabled != other.zEnabled) {
            return false
        }
        if (zActType != other.zActType) {
            return false
        }
        // Reaching here means every property matched. The same properties feed hashCode, so equal
        // objects always hash alike.
        return true
    }

    override fun hashCode(): Int {
        // This uses the usual fold: multiply by 31, then add the next hash, with null counting as
        // 0. If every property is null, the result stays 0, and Int overflow simply wraps.
        var result = tool?.hashCode() ?: 0
        result = 31 * result + (number1?.hashCode() ?: 0)
        result = 31 * result + (option1?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (google?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (withdraw?.hashCode() ?: 0)
        result = 31 * result + (lottery?.hashCode() ?: 0)
        result = 31 * result + (gameCode?.hashCode() ?: 0)
        result = 31 * result + (param1?.hashCode() ?: 0)
        result = 31 * result + (testFlag?.hashCode() ?: 0)
        result = 31 * result + (retryEnabled?.hashCode() ?: 0)
        result = 31 * result + (retryEnabledAlt?.hashCode() ?: 0)
        result = 31 * result + (retryReport?.hashCode() ?: 0)
        result = 31 * result + (cashEnabled?.hashCode() ?: 0)
        // zEnabled and zActType are declared non-null, so their hashCode is called without a null
        // fallback.
        result = 31 * result + zEnabled.hashCode()
        result = 31 * result + zActType.hashCode()
        return result
    }
}
