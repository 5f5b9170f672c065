/*
 * Persists several long and boolean values in the process-wide default MMKV store, reached through
 * one lazily created singleton. Each property decodes its key on every access. Reads fall back to
 * 0L or false when nothing is stored yet, so a fresh install reports zero values and switched-off
 * flags. The alias properties at the end forward to the underlying properties, so a write through
 * either name updates the same stored value.
 */
package app.settings

import app.codec.strings.text.cipher.decodeString
import com.natives.codec.strings.NativeStringDecoder
import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {
    companion object {
        /**
         * The lazy delegate is synchronized by default, so concurrent first accesses still create
         * one instance. MMKV must be initialized before this first access, because the constructor
         * calls defaultMMKV.
         */
        val instance: SettingsStore by lazy { SettingsStore() }
    }

    /**
     * The handle is taken once, when the singleton is constructed, and reused by every accessor.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * decodeLong returns the supplied default of 0L when the key has never been written.
     */
    var longValueA: Long
        get() = mmkv.decodeLong(decodeString(byteArrayOf(), 103), 0L)
        set(value) {
            mmkv.encode(decodeString(byteArrayOf(), 248), value)
        }

    var longValueB: Long
        get() = mmkv.decodeLong(NativeStringDecoder.decodeString(byteArrayOf(), 23), 0L)
        set(value) {
            mmkv.encode(decodeString(byteArrayOf(), 141), value)
        }

    var longValueC: Long
        get() = mmkv.decodeLong(NativeStringDecoder.decodeString(byteArrayOf(), 23), 0L)
        set(value) {
            mmkv.encode(NativeStringDecoder.decodeString(byteArrayOf(), 127), value)
        }

    var longValueD: Long
        get() = mmkv.decodeLong(NativeStringDecoder.decodeString(byteArrayOf(), 185), 0L)
        set(value) {
            mmkv.encode(NativeStringDecoder.decodeString(byteArrayOf(), 180), value)
        }

    var longValueE: Long
        get() = mmkv.decodeLong(decodeString(byteArrayOf(), 49), 0L)
        set(value) {
            mmkv.encode(NativeStringDecoder.decodeString(byteArrayOf(), 55), value)
        }

    var booleanFlagA: Boolean
        get() = mmkv.decodeBool(NativeStringDecoder.decodeString(byteArrayOf(), 80), false)
        set(value) {
            mmkv.encode(decodeString(byteArrayOf(), 46), value)
        }

    var booleanFlagB: Boolean
        get() = mmkv.decodeBool(decodeString(byteArrayOf(), 117), false)
        set(value) {
            mmkv.encode(NativeStringDecoder.decodeString(byteArrayOf(), 13), value)
        }

    var booleanFlagC: Boolean
        get() = mmkv.decodeBool(decodeString(byteArrayOf(), 213), false)
        set(value) {
            mmkv.encode(NativeStringDecoder.decodeString(byteArrayOf(), 249), value)
        }

    var booleanFlagD: Boolean
        get() = mmkv.decodeBool(NativeStringDecoder.decodeString(byteArrayOf(), 10), false)
        set(value) {
            mmkv.encode(decodeString(byteArrayOf(), 153), value)
        }

    /**
     * This is a write-only setter. encode updates MMKV's memory-mapped storage directly, so no
     * separate commit step follows.
     */
    fun setTimestampOne(value: Long) {
        mmkv.encode(NativeStringDecoder.decodeString(byteArrayOf(), 154), value)
    }

    /**
     * This value is read-only here and yields 0L until something has been stored under its key.
     */
    val longValueF: Long
        get() = mmkv.decodeLong(NativeStringDecoder.decodeString(byteArrayOf(), 97), 0L)

    // The names the screens use for the values above.
    var firstSwitchEnabledTime: Long
        get() = longValueA
        set(value) { longValueA = value }
    /**
     * This is a read-only alias of firstSwitchEnabledTime and cannot be set on its own.
     */
    val firstSwitchStartTime: Long get() = firstSwitchEnabledTime
    var secondSwitchEnabledTime: Long
        get() = longValueB
        set(value) { longValueB = value }
    val secondSwitchStartTime: Long get() = secondSwitchEnabledTime
    var lastLaunchTime: Long
        get() = longValueD
        set(value) { longValueD = value }
    /**
     * cardSwitchChecked forwards to booleanFlagC and lcsSwitchChecked to booleanFlagB, so both
     * read false until they are first set.
     */
    var cardSwitchChecked: Boolean
        get() = booleanFlagC
        set(value) { booleanFlagC = value }
    var lcsSwitchChecked: Boolean
        get() = booleanFlagB
        set(value) { booleanFlagB = value }
}
