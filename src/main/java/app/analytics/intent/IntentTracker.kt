/*
 * Builds analytics events from launch intents and from explicit arguments, and sends them through
 * AnalyticsTracker.logEvent, or through EventDispatcher as common parameters. extractParams is the
 * shared step: it reads eight string extras from the intent, stores them under one of two key sets
 * chosen by the silent flag, and adds a wallpaper-state entry. The intent-based trackers then drop
 * null values and log the rest, and trackAttribution also lays caller-supplied attribution values
 * on top. Several methods add the result of DeviceScreenState.isOwnWallpaperActive, checked
 * against AppManager.application on each call, and no state is kept between calls.
 */
package app.analytics.intent

import android.content.Intent
import analytics.api.EventDispatcher
import app.activity.stack.AppManager
import app.binding.state.AnalyticsTracker
import app.codec.strings.decodeString
import app.device.state.DeviceScreenState
import app.ui.support.Completed
import app.ui.support.ExtraAbsent
import app.ui.support.runIf
import com.natives.codec.strings.NativeStringDecoder

object IntentTracker {

    private val TAG = decodeString(byteArrayOf(), 60)

    // Each extra goes under its regular key, or under its alternate key when silent.
    private fun extractParams(intent: Intent, silent: Boolean = false): MutableMap<String, String?> {
        val params = mutableMapOf<String, String?>()
        // These four extras stay null when the intent lacks them; the trackers later drop such
        // entries, but applyCommonParams passes them on as null values.
        val source = intent.getStringExtra(NativeStringDecoder.decode(byteArrayOf(), 231))
        val medium = intent.getStringExtra(decodeString(byteArrayOf(), 176))
        val content = intent.getStringExtra(decodeString(byteArrayOf(), 0))
        val campaign = intent.getStringExtra(decodeString(byteArrayOf(), 164))
        // These four extras fall back to an empty string, so they are never null in the map and
        // survive the null filtering as empty values.
        val dataURI = intent.getStringExtra(NativeStringDecoder.decode(byteArrayOf(), 26)) ?: ""
        val path = intent.getStringExtra(decodeString(byteArrayOf(), 162)) ?: ""
        val uri = intent.getStringExtra(decodeString(byteArrayOf(), 188)) ?: ""
        var extrasJson = intent.getStringExtra(decodeString(byteArrayOf(), 141)) ?: ""

        // Each extra uses the same two-step pattern: when not silent, the value is written under
        // the regular key and Completed is returned; when silent, ExtraAbsent is returned and the
        // following when writes it under the alternate key. The Completed branch only evaluates
        // Unit and writes nothing more.
        val pathResult = if (silent) {
            ExtraAbsent
        } else {
            params[decodeString(byteArrayOf(), 91)] = path
            Completed(Unit)
        }
        when (pathResult) {
            is Completed -> pathResult.value
            ExtraAbsent -> params[decodeString(byteArrayOf(), 141)] = path
        }

        val dataURIResult = if (silent) {
            ExtraAbsent
        } else {
            params[NativeStringDecoder.decode(byteArrayOf(), 49)] = dataURI
            Completed(Unit)
        }
        when (dataURIResult) {
            is Completed -> dataURIResult.value
            ExtraAbsent -> params[decodeString(byteArrayOf(), 172)] = dataURI
        }

        val extrasJsonResult = if (silent) {
            ExtraAbsent
        } else {
            params[NativeStringDecoder.decode(byteArrayOf(), 125)] = extrasJson
            Completed(Unit)
        }
        when (extrasJsonResult) {
            is Completed -> extrasJsonResult.value
            ExtraAbsent -> params[NativeStringDecoder.decode(byteArrayOf(), 187)] = extrasJson
        }

        val sourceResult = if (silent) {
            ExtraAbsent
        } else {
            params[NativeStringDecoder.decode(byteArrayOf(), 203)] = source
            Completed(Unit)
        }
        when (sourceResult) {
            is Completed -> sourceResult.value
            ExtraAbsent -> params[NativeStringDecoder.decode(byteArrayOf(), 33)] = source
        }

        val mediumResult = if (silent) {
            ExtraAbsent
        } else {
            params[decodeString(byteArrayOf(), 94)] = medium
            Completed(Unit)
        }
        when (mediumResult) {
            is Completed -> mediumResult.value
            ExtraAbsent -> params[NativeStringDecoder.decode(byteArrayOf(), 120)] = medium
        }

        val contentResult = if (silent) {
            ExtraAbsent
        } else {
            params[decodeString(byteArrayOf(), 72)] = content
            Completed(Unit)
        }
        when (contentResult) {
            is Completed -> contentResult.value
            ExtraAbsent -> params[decodeString(byteArrayOf(), 243)] = content
        }

        val campaignResult = if (silent) {
            ExtraAbsent
        } else {
            params[NativeStringDecoder.decode(byteArrayOf(), 103)] = campaign
            Completed(Unit)
        }
        when (campaignResult) {
            is Completed -> campaignResult.value
            ExtraAbsent -> params[decodeString(byteArrayOf(), 20)] = campaign
        }

        val uriResult = if (silent) {
            ExtraAbsent
        } else {
            params[NativeStringDecoder.decode(byteArrayOf(), 178)] = uri
            Completed(Unit)
        }
        when (uriResult) {
            is Completed -> uriResult.value
            ExtraAbsent -> params[decodeString(byteArrayOf(), 55)] = uri
        }

        // Unlike the blocks above, this one depends on the wallpaper state rather than on silent,
        // and it adds exactly one of two key/value pairs whichever mode is used.
        val wallpaperResult = if (DeviceScreenState.isOwnWallpaperActive(AppManager.application)) {
            params[NativeStringDecoder.decode(byteArrayOf(), 227)] = decodeString(byteArrayOf(), 52)
            Completed(Unit)
        } else {
            ExtraAbsent
        }
        when (wallpaperResult) {
            is Completed -> wallpaperResult.value
            ExtraAbsent -> params[NativeStringDecoder.decode(byteArrayOf(), 159)] = decodeString(byteArrayOf(), 179)
        }

        // The map is returned mutable so that trackAttribution can add its overrides before
        // filtering.
        return params
    }

    /**
     * The time is sent as its decimal string, for example 1500L becomes "1500", and name is sent
     * under two different keys.
     */
    fun trackTiming(category: String, name: String, time: Long) {
        AnalyticsTracker.logEvent(
            decodeString(byteArrayOf(), 31), mapOf(
                decodeString(byteArrayOf(), 144) to category,
                NativeStringDecoder.decode(byteArrayOf(), 87) to name,
                NativeStringDecoder.decode(byteArrayOf(), 57) to time.toString(),
                decodeString(byteArrayOf(), 121) to name
            )
        )

    }

    /**
     * The caller's map is logged as the event parameters without being changed.
     */
    fun sendParams(params: Map<String, String>) {
        AnalyticsTracker.logEvent(
            decodeString(byteArrayOf(), 229), params
        )
    }

    fun trackEventPair(first: String, second: String) {
        AnalyticsTracker.logEvent(
            NativeStringDecoder.decode(byteArrayOf(), 50), mapOf(
                NativeStringDecoder.decode(byteArrayOf(), 127) to first, decodeString(byteArrayOf(), 104) to second
            )
        )

    }


    fun trackIntentExtras(intent: Intent) {
        // Only null values are removed. For example, an intent carrying just the path extra logs
        // the path, plus empty strings for the data URI, URI and extras JSON, plus the wallpaper
        // entry, while source, medium, content and campaign are left out.
        extractParams(intent, silent = false)
            .takeIf { it.isNotEmpty() }
            ?.mapNotNull { (k, v) -> v?.let { k to it } }
            ?.let {
                AnalyticsTracker.logEvent(
                    decodeString(byteArrayOf(), 208),
                    it.toMap()
                )
            }
    }

    /**
     * Besides the two arguments, the event carries one fixed key/value pair.
     */
    fun trackDeepLink(deepLink: String, deepLinkPath: String) {
        AnalyticsTracker.logEvent(
            NativeStringDecoder.decode(byteArrayOf(), 190),
            mapOf(
                decodeString(byteArrayOf(), 169) to deepLink,
                decodeString(byteArrayOf(), 252) to decodeString(byteArrayOf(), 111),
                decodeString(byteArrayOf(), 39) to deepLinkPath
            )
        )
    }

    fun trackEvent(event: String) {
        // The empty value fails the isNotEmpty test in trackEventWithValue, so no value entry is
        // added.
        trackEventWithValue(event, "")
    }

    fun trackIntentLaunch(intent: Intent) {
        // This uses the same pipeline as trackIntentExtras and differs only in the event name it
        // logs.
        extractParams(intent, false)
            .takeIf { it.isNotEmpty() }
            ?.mapNotNull { (k, v) -> v?.let { k to it } }
            ?.let {
                AnalyticsTracker.logEvent(
                    decodeString(byteArrayOf(), 234),
                    it.toMap()
                )
            }
    }

    fun trackSession(source: String, medium: String) {
        // One pair is fixed, and the last pair's value is chosen by the wallpaper state at call
        // time.
        AnalyticsTracker.logEvent(
            NativeStringDecoder.decode(byteArrayOf(), 124),
            mapOf(
                decodeString(byteArrayOf(), 5) to source,
                NativeStringDecoder.decode(byteArrayOf(), 239) to NativeStringDecoder.decode(byteArrayOf(), 96),
                NativeStringDecoder.decode(byteArrayOf(), 95) to medium,
                decodeString(byteArrayOf(), 180) to if (DeviceScreenState.isOwnWallpaperActive(AppManager.application)) decodeString(byteArrayOf(), 220) else decodeString(byteArrayOf(), 78)
            )
        )
    }

    fun trackAttribution(
        intent: Intent,
        source: String,
        medium: String,
        campaign: String,
        content: String,
    ) {
        val deepLink = intent.getStringExtra(NativeStringDecoder.decode(byteArrayOf(), 51))
        // A non-empty deep-link extra makes this method log nothing; a null or empty one lets
        // tracking go on.
        if (!deepLink.isNullOrEmpty()) return
        // Non-empty arguments are written after extraction, so they replace any extracted entry
        // under the same key. Empty arguments leave the extracted values as they are. For example,
        // source "ads" with medium "" sets only the source key.
        extractParams(intent, silent = false)
            .takeIf { it.isNotEmpty() }
            ?.also { params ->
                runIf(source, { it.isNotEmpty() }) { params[decodeString(byteArrayOf(), 225)] = source }
                runIf(medium, { it.isNotEmpty() }) { params[decodeString(byteArrayOf(), 211)] = medium }
                runIf(content, { it.isNotEmpty() }) { params[decodeString(byteArrayOf(), 88)] = content }
                runIf(campaign, { it.isNotEmpty() }) { params[decodeString(byteArrayOf(), 15)] = campaign }
            }
            ?.mapNotNull { (k, v) -> v?.let { k to it } }
            ?.let {
                AnalyticsTracker.logEvent(
                    decodeString(byteArrayOf(), 148),
                    it.toMap()
                )
            }
    }

    fun trackEventWithValue(
        event: String,
        value: String?,
    ) {
        // The event name and the wallpaper-dependent value are always present, and the optional
        // value is added after them.
        val params = mutableMapOf(
            decodeString(byteArrayOf(), 177) to event,
            NativeStringDecoder.decode(byteArrayOf(), 40) to if (DeviceScreenState.isOwnWallpaperActive(AppManager.application)) NativeStringDecoder.decode(byteArrayOf(), 37) else NativeStringDecoder.decode(byteArrayOf(), 194)
        )
        // A null or empty value fails this test, so the entry is not written.
        runIf(value, { it.isNotEmpty() }) { params[decodeString(byteArrayOf(), 183)] = it }
        AnalyticsTracker.logEvent(NativeStringDecoder.decode(byteArrayOf(), 193), params)
    }

    fun applyCommonParams(intent: Intent) {
        // Silent mode puts every extra under its alternate key, and null values are not filtered
        // here before the map reaches trackCommonParameter.
        extractParams(intent, true)
            .takeIf { it.isNotEmpty() }
            ?.also { EventDispatcher.getInstance().trackCommonParameter(it) }
    }

    fun trackPlainIntent(intent: Intent) {
        // With all four arguments empty, no overrides are applied: only the intent's extras are
        // logged, and the deep-link early return still applies.
        trackAttribution(intent, "", "", "", "")
    }


    fun trackInstallSource(source: String, medium: String, campaign: String) {
        // The fourth value is picked by the wallpaper state, and the other three arguments are
        // sent unchanged, even when empty.
        AnalyticsTracker.logEvent(
            decodeString(byteArrayOf(), 37), mapOf(
                NativeStringDecoder.decode(byteArrayOf(), 183) to source,
                decodeString(byteArrayOf(), 110) to medium,
                decodeString(byteArrayOf(), 217) to campaign,
                NativeStringDecoder.decode(byteArrayOf(), 148) to if (DeviceScreenState.isOwnWallpaperActive(
                        AppManager.application
                    )
                ) NativeStringDecoder.decode(byteArrayOf(-1), 183)
                else NativeStringDecoder.decode(byteArrayOf(62), 23)
            )
        )

    }
}
