/*
 * Decides whether some app features may run, and whether the device looks rooted or like a build
 * or test image. Each check* method runs gates in a fixed order and returns false at the first one
 * that holds, logging which. The gates read state held in EnvironmentChecker, AppBootstrap,
 * SessionRepository, Prefs and app resources. isDeviceRooted tests Build properties in order,
 * stops at the first hit, and sends a tracking event through reportOnce, which stores a flag so
 * each event name is sent once. buildLogMessage and buildReport join their arguments behind a
 * stored prefix and log the result.
 */
package app.root.detection

import android.os.Build
import app.binding.state.AppBootstrap
import app.binding.state.EventTracker
import app.cache.dao.Prefs
import app.codec.strings.decodeString
import app.databinding.mapper2.Logger2
import app.network.api.coroutine.SessionRepository
import app.reflect.ReflectionHelper
import app.security.detect.EnvironmentChecker
import app.settings.prefs.PreferenceUtils
import app.ui.base3.AppContextHolder
import app.ui.util.ResourceLookup
import com.natives.codec.strings.NativeStringDecoder
import java.util.Locale

object RootChecker {

    private val fingerprintMarkers = listOf<String>()

    private val hostMarkers = listOf(
        decodeString(byteArrayOf(), 50),
    )

    private val prefix = decodeString(byteArrayOf(), 215)

    private val label = decodeString(byteArrayOf(), 160)

    /**
     * Returns true when there is no current display config, or when its isOptionA is false. Only a
     * loaded config with isOptionA true gives false.
     */
    fun isOptionADisabled(): Boolean {
        val session = SessionRepository.getInstance()
        return !(session.currentDisplayConfig != null && session.currentDisplayConfig!!.isOptionA())
    }

    /**
     * Has the same gates, in the same order, as checkEnvironmentAllowed; the two differ only in
     * the strings they log. Because the unsafe-environment gate comes first, the ad switch is not
     * read when that gate holds.
     */
    fun checkAdbEnabled(): Boolean {
        if (EnvironmentChecker.isEnvironmentUnsafe) {
            Logger2.LogManager.getLogger(NativeStringDecoder.decode(byteArrayOf(), 249)).log(decodeString(byteArrayOf(), 218))
            return false
        }

        if (AppBootstrap.isAdSwitchOn()) {
            Logger2.LogManager.getLogger(NativeStringDecoder.decode(byteArrayOf(), 137)).log(NativeStringDecoder.decode(byteArrayOf(), 178))
            return false
        }

        return true
    }

    fun checkEnvironmentAllowed(): Boolean {
        if (EnvironmentChecker.isEnvironmentUnsafe) {
            Logger2.LogManager.getLogger(NativeStringDecoder.decode(byteArrayOf(), 202)).log(decodeString(byteArrayOf(), 100))
            return false
        }

        if (AppBootstrap.isAdSwitchOn()) {
            Logger2.LogManager.getLogger(NativeStringDecoder.decode(byteArrayOf(), 117)).log(NativeStringDecoder.decode(byteArrayOf(), 141))
            return false
        }

        return true
    }

    /**
     * Four gates are checked in order, and only the first one that holds is logged. True means
     * none of them held.
     */
    fun checkRootAccess(): Boolean {
        if (EnvironmentChecker.isEnvironmentUnsafe) {
            Logger2.LogManager.getLogger(decodeString(byteArrayOf(), 23)).log(decodeString(byteArrayOf(), 88))
            return false
        }
        // The == true comparison treats a missing config like isOptionA false, so a null config
        // does not block here.
        if (SessionRepository.getInstance().currentDisplayConfig?.isOptionA() == true) {
            Logger2.LogManager.getLogger(NativeStringDecoder.decode(byteArrayOf(), 51)).log(NativeStringDecoder.decode(byteArrayOf(), 57))
            return false
        }
        // Reads a boolean app resource through the application context held by AppContextHolder.
        if (ResourceLookup.getBooleanResource(AppContextHolder.getApplication(), decodeString(byteArrayOf(), 124))) {
            Logger2.LogManager.getLogger(NativeStringDecoder.decode(byteArrayOf(), 56)).log(NativeStringDecoder.decode(byteArrayOf(), 135))
            return false
        }
        // Blocks only when the ad switch is on and the stored flag is also true; the flag defaults
        // to false when it is absent.
        if (AppBootstrap.isAdSwitchOn() && Prefs.getBoolean(decodeString(byteArrayOf(), 231), false)) {
            Logger2.LogManager.getLogger(decodeString(byteArrayOf(), 191)).log(NativeStringDecoder.decode(byteArrayOf(), 155))
            return false
        }
        return true
    }

    /**
     * A null config passes. Only a loaded config whose isShowPrivacy is false returns false.
     */
    fun checkRootManagement(): Boolean {
        val config = SessionRepository.getInstance().currentDisplayConfig
        if (config != null && !config.isShowPrivacy()) {
            Logger2.LogManager.getLogger(NativeStringDecoder.decode(byteArrayOf(), 235)).log(NativeStringDecoder.decode(byteArrayOf(), 215))
            return false
        }
        return true
    }

    /**
     * Each test returns true at its first match, so the later tests are skipped and at most one
     * event is reported per call.
     */
    fun isDeviceRooted(): Boolean {
        // Build.TYPE is lowercased with the default locale, while the other properties below use
        // Locale.ROOT.
        val buildTags = Build.TYPE.lowercase(Locale.getDefault())
        if (buildTags.contains(decodeString(byteArrayOf(), 64)) || buildTags.contains(NativeStringDecoder.decode(byteArrayOf(), 174))) {
            logWarning(decodeString(byteArrayOf(), 151), NativeStringDecoder.decode(byteArrayOf(), 8))
            reportOnce(decodeString(byteArrayOf(), 95))
            return true
        }

        // Reads a static Build field by name through reflection; only a value of true counts, so
        // null or false moves on to the next test.
        if (ReflectionHelper.on(Build::class.java).getFieldValue<Boolean>(fieldName = decodeString(byteArrayOf(), 225)) == true) {
            logWarning(decodeString(byteArrayOf(), 114), NativeStringDecoder.decode(byteArrayOf(), 151))
            reportOnce(NativeStringDecoder.decode(byteArrayOf(), 191))
            return true
        }

        val fingerprint = Build.FINGERPRINT.lowercase(Locale.ROOT)
        val matchedFp = fingerprintMarkers.firstOrNull { fingerprint.contains(it) }
        if (matchedFp != null) {
            logWarning(decodeString(byteArrayOf(), 53), decodeString(byteArrayOf(), 232) + Build.FINGERPRINT)
            reportOnce(decodeString(byteArrayOf(), 0))
            return true
        }

        val host = Build.HOST.lowercase(Locale.ROOT)
        // A match is any marker that appears as a substring of the lowercased host.
        val matchedHost = hostMarkers.firstOrNull { host.contains(it) }
        if (matchedHost != null) {
            logWarning(decodeString(byteArrayOf(), 84), decodeString(byteArrayOf(), 58) + Build.HOST)
            reportOnce(decodeString(byteArrayOf(), 34))
            return true
        }

        val tags = Build.TAGS.lowercase(Locale.ROOT)
        if (tags.contains(decodeString(byteArrayOf(), 20))) {
            logWarning(decodeString(byteArrayOf(), 87), decodeString(byteArrayOf(), 199) + Build.TAGS)
            reportOnce(NativeStringDecoder.decode(byteArrayOf(), 189))
            return true
        }

        if (ReflectionHelper.on(Build::class.java).getFieldValue<Boolean>(null, NativeStringDecoder.decode(byteArrayOf(), 203)) == true) {
            logWarning(decodeString(byteArrayOf(), 187), decodeString(byteArrayOf(), 60))
            reportOnce(NativeStringDecoder.decode(byteArrayOf(), 224))
            return true
        }

        return false
    }

    /**
     * The event name is also used as the preference key for its sent flag. For example, the first
     * call with a given name logs the event and stores true, and any later call with that name
     * returns at the check below. Because the flag is stored after logging, an exception from
     * logEvent leaves it unset, so the event is tried again on the next call.
     */
    fun reportOnce(eventName: String, params: HashMap<String, String>? = null) {
        if (PreferenceUtils.getBoolean2(eventName, false)) return
        // A null params map is sent as an empty map.
        EventTracker.logEvent(eventName, params?.toMap() ?: emptyMap())
        PreferenceUtils.putBoolean(eventName, true)
    }

    // The arguments are not logged; a fixed tag and message are written instead.
    fun logWarning(scene: String, detail: String) {
        Logger2.LogManager.logWarn(decodeString(byteArrayOf(), 106), NativeStringDecoder.decode(byteArrayOf(), 45))
    }

    /**
     * Joins id, tag and phase with separators and puts a stored property in front. The separator
     * before the message depends on isOptionA, and a null config takes the else branch. also logs
     * the finished string and returns it unchanged.
     */
    fun buildLogMessage(id: Int, tag: String, phase: String): String {
        val base = "${decodeString(byteArrayOf(4, 57), 110)}$id${decodeString(byteArrayOf(), 74)}$tag${decodeString(byteArrayOf(), 124)}$phase"
        val prefixText = AppBootstrap.getProperty(decodeString(byteArrayOf(), 99))
        return if (SessionRepository.getInstance().currentDisplayConfig?.isOptionA() == true) {
            prefixText + decodeString(byteArrayOf(), 180) + base
        } else {
            prefixText + decodeString(byteArrayOf(), 156) + base
        }.also {
            Logger2.LogManager.getLogger(decodeString(byteArrayOf(), 174)).log(decodeString(byteArrayOf(), 246) + it)
        }
    }

    /**
     * Has the same shape as buildLogMessage, but the separator is chosen by the ad switch instead
     * of the display config.
     */
    fun buildReport(level: Int, category: String, detail: String): String {
        val reportMessage = "${decodeString(byteArrayOf(), 84)}$level${decodeString(byteArrayOf(), 215)}$category${decodeString(byteArrayOf(), 233)}$detail"
        val prefixText = AppBootstrap.getProperty(NativeStringDecoder.decode(byteArrayOf(), 42))
        return if (AppBootstrap.isAdSwitchOn()) {
            prefixText + decodeString(byteArrayOf(), 43) + reportMessage
        } else {
            prefixText + decodeString(byteArrayOf(), 179) + reportMessage
        }.also {
            Logger2.LogManager.getLogger(decodeString(byteArrayOf(), 148)).log(decodeString(byteArrayOf(), 67) + it)
        }
    }

}
