@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/*
 * The helpers of CommonUtils.kt that need other parts of the program or outside SDKs
 * (moved here unchanged so that the rest of CommonUtils builds without them).
 */
package app.util.helpers

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.util.Log

import androidx.media2.session.IMediaController
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.openadsdk.core.device2.sf
import com.bytedance.sdk.openadsdk.kk.qv
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo
import com.kwad.sdk.core.d.c
import com.reyun.solar.engine.Global
import com.reyun.solar.engine.log.Logger
import com.reyun.solar.engine.tracker.TrackEvent
import com.umeng.commonsdk.debug.UMLogUtils

import kotlinx.coroutines.flow.noImpl

import app.binding.state.AnalyticsTracker
import app.netmonitor.flags.NetworkFeatureFlags
import app.reflect2.FeatureFlags
import app.codec.strings.decodeString
import ad.overlay.AdItem
import app.common.lists.ListUtils
import app.core.device.security.checks.DeviceChecks
import app.feature.trace.log.debug.TraceLog
import app.work.core.api.BackgroundWorker
import app.work.impl.components.registry.binding.Component
import app.work.impl.components.registry.binding.ComponentBinding

import org.json.JSONException

fun logWarn(initialCapacity: Int, message: String?, value: Int, tag: String?) {
    // initialCapacity only presizes the builder, and a negative capacity throws. A null message is
    // appended as "null".
    androidx.media2.exoplayer.external.util.Log.w(tag, StringBuilder(initialCapacity).append(message).append(value).toString())
}

fun logException(e: java.lang.Exception) {
    Global.getInstance().getLogger().logError(e)
}

/**
 * Helpers of this kind append to the caller's builder, so the returned string also holds whatever
 * the builder already contained.
 */
fun appendUrl(str: String?, builder: StringBuilder): String {
    builder.append(UMLogUtils.makeUrl(str))
    return builder.toString()
}

fun notImplemented(): KotlinNothingValueException {
    // noImpl() always throws, so the exception below is never returned
    noImpl()
    return KotlinNothingValueException()
}

inline fun logErrorWithException(tag: String?, message: String?, exception: java.lang.Exception?) {
    Global.getInstance().getLogger().logError(tag, message, exception)
}

inline fun buildConfigForClass(i: Int, clazz: Class<*>?): qv {
    return qv.vf().vf(i).vf(clazz)
}

inline fun logErrorPair(tag: String?, message: String?) {
    Global.getInstance().getLogger().logError(tag, message)
}

/**
 * The interface token must be checked before anything is read, because the reads follow the order
 * the sender wrote the parcel. A wrong descriptor throws SecurityException.
 */
fun asMediaController(parcel: Parcel, descriptor: String?): IMediaController {
    parcel.enforceInterface(descriptor)
    val readStrongBinder = parcel.readStrongBinder()
    return IMediaController.Stub.asInterface(readStrongBinder)
}

inline fun logTrackEvent(trackEvent: TrackEvent, logger: Logger, tag: String?) {
    logger.logDebug(tag, trackEvent.trackEventData.toString())
}

/**
 * The key is decoded again on every call. The comparison is exact and case-sensitive.
 */
fun matchesConfigKey(value: String): Boolean = value == DeviceChecks.codec.decode(DeviceChecks.key())

fun matchesMessageKey(value: String): Boolean = value == FeatureFlags.codec.decode(FeatureFlags.key())

fun setIntentDataAndCheck(context: Context?, intent: Intent, activity: Context?, intentTmp: Intent?): Boolean {
    intent.data = ListUtils.resolveUri(context)
    return ListUtils.launchIntent(activity, intentTmp)
}

fun logJsonException(error: JSONException) {
    Global.getInstance().getLogger().logError(error)
}

fun matchesOtherKey(value: String): Boolean = value == NetworkFeatureFlags.codec.decode(NetworkFeatureFlags.key())

/**
 * The binding is added before build() so that it is part of the built result.
 */
fun buildWithBuilder(width: Int, padding: Component?, bgColor: BackgroundWorker.Builder): BackgroundWorker {
    bgColor.add(ComponentBinding(width, padding))
    return bgColor.build()
}

inline fun createSplashMonitor(i: Int): SplashMonitorInfo {
    return SplashMonitorInfo().setStatus(i)
}

fun appendRecyclerLabel(view: RecyclerView, builder: StringBuilder): String {
    builder.append(view.exceptionLabel())
    return builder.toString()
}

/**
 * The color is set before the second step. An unrecognised color string makes parseColor throw
 * IllegalArgumentException, leaving the drawable unchanged. The returned value comes from sf.m for
 * dp, not from the color.
 */
fun applyDecodedColor(bytes: ByteArray, index: Int, drawable: GradientDrawable, context: Context?, dp: Float): Int {
    drawable.setColor(Color.parseColor(decodeString(bytes, index)))
    return sf.m(context, dp)
}

fun appendItemLabel(item: AdItem, builder: StringBuilder): String {
    builder.append(item.describe())
    return builder.toString()
}
