/*
 * Registers a result filter with AppConfig during application creation; the filter decides for
 * each request whether reporting is allowed and traces that decision with the request name. The
 * other lifecycle hooks do nothing, and a search history provider is resolved lazily through the
 * route helper.
 */
package com.garlalia.app

import android.app.Application
import android.content.Context
import app.ads.cache2.AppConfig
import app.binding.state.AppBootstrap
import app.codec.strings.decodeString
import app.filter.item.RequestParams
import app.http.log.LogManager
import app.intent.launcher.RouteHelper
import search.SearchHistoryProvider
import app.plugin.loader.AppLifecycleCallback
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder

class StartupInitializer : AppLifecycleCallback {

    override fun onCreate(application: Application, b: Boolean) {
        // When the flag is false, no filter is registered at all.
        if (!b) {
            return
        }
        AppConfig.getInstance().addResultFilter { params ->
            shouldEnableReporting(params)
        }
    }

    override fun getPriority(): Int {
        return 0
    }

    /**
     * The routed object is cast, so anything that is not a SearchHistoryProvider throws
     * ClassCastException on first use.
     */
    private object StartupInitializerSupplier : () -> SearchHistoryProvider {
        override fun invoke(): SearchHistoryProvider {
            return (RouteHelper.navigate(NativeStringDecoder.decodeString(ByteArray(0), 78)) as SearchHistoryProvider)
        }
    }

    companion object {
        // False when the switch is off, or when the configured value matches and the name is one of the two listed.
        private fun shouldEnableReporting(params: RequestParams): Boolean {
            // Example: with the switch on and the config value differing, the result is true for
            // any name.
            val allowed =
                !(!AppBootstrap.isAdSwitchOn()
                        || AppBootstrap.configHolder.getConfig(
                    decodeString(ByteArray(0), 14)) == NativeStringDecoder.decodeString(ByteArray(0), 250)
                        && (params.name == decodeString(ByteArray(0), 170)
                        || params.name == NativeStringDecoder.decodeString(ByteArray(0), 157)))
            val builder = StringBuilder()
            // Writes text chosen by allowed into the builder first; the request name is appended
            // after it before tracing.
            CommonUtils.appendDecodedBoolVoid(ByteArray(0), 198, builder, allowed)
            builder.append(decodeString(ByteArray(0), 64))
                .append(params.name)
                .toString()
                .also(LogManager::logTrace)
            return allowed
        }
    }

    override fun onInit(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onAttach(
        application: Application,
        baseContext: Context,
        attached: Boolean
    ) {
    }

    /**
     * Kotlin's default lazy is synchronized, so the supplier runs at most once, on the first read
     * of config.
     */
    private val configLazy = lazy(StartupInitializerSupplier)

    private val config: SearchHistoryProvider get() = configLazy.value
}
