/*
 * Carries a LaunchConfig across a launch as intent extras. launch builds a RouteRequest from a
 * decoded route string, puts the uri and five config values into its extras, and lets the caller
 * adjust the request. It then starts the request and logs the returned action. configFromIntent
 * reads the extras back into a fresh LaunchConfig. Every extra key is decoded at runtime.
 */
package app.launch.config

import android.app.Activity
import android.content.Context
import app.activityresult.ActionTarget
import app.activityresult.RouteRequest
import app.codec.strings.decodeString
import app.http.log.LogManager
import app.util2.AppUtils.parseUri
import com.natives.codec.strings.NativeStringDecoder

fun Context.launch(uri: String, config: LaunchConfig = LaunchConfig(), configure: RouteRequest.() -> Unit = {}) {
    val request = parseUri(NativeStringDecoder.decodeString(byteArrayOf(), 250)).apply {
        extras.putString(decodeString(byteArrayOf(), 72), uri)
        extras.putString(NativeStringDecoder.decodeString(byteArrayOf(), 134), config.name)
        extras.putInt(NativeStringDecoder.decodeString(byteArrayOf(), 247), config.offset)
        extras.putInt(NativeStringDecoder.decodeString(byteArrayOf(), 30), config.limit)
        extras.putBoolean(NativeStringDecoder.decodeString(byteArrayOf(), 81), config.enabled)
        extras.putBoolean(decodeString(byteArrayOf(), 124), config.visible)
    }
    // configure runs after the extras are filled, so the caller can overwrite any of them.
    request.apply(configure).start(this) {
        logResult(it)
    }
}

private fun logResult(target: ActionTarget) {
    LogManager.logNotice(decodeString(byteArrayOf(), 127), decodeString(
        byteArrayOf(),
        104) + target.action)
}

// Values missing because the intent has no extras fall back to the defaults of LaunchConfig.
fun Activity.configFromIntent(): LaunchConfig {
    // Used only as the source of default values.
    val config = LaunchConfig()
    val extras = intent?.extras

    // When extras exist but a key is absent, getString gives null and falls back. getInt and
    // getBoolean return 0 and false instead, so offset, limit, enabled and visible keep those
    // values.
    return LaunchConfig(name = extras?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 196)) ?: config.name,
        offset = extras?.getInt(decodeString(byteArrayOf(), 30)) ?: config.offset,
        limit = extras?.getInt(NativeStringDecoder.decodeString(byteArrayOf(), 35)) ?: config.limit,
        label = extras?.getString(decodeString(byteArrayOf(), 245)) ?: config.label,
        enabled = extras?.getBoolean(NativeStringDecoder.decodeString(byteArrayOf(), 12)) ?: config.enabled,
        visible = extras?.getBoolean(decodeString(byteArrayOf(), 102)) ?: config.visible
    )
}
