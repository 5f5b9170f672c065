/*
 * Routes an incoming deep-link URI by its path. An empty path logs an error and closes the
 * activity; otherwise the path is reported, logged and split. Short paths are resolved
 * asynchronously by ConfigStore, whose callback sets a flag in ExpiringCache and navigates to the
 * returned route. Longer paths must match a ConfigEntry key and are forwarded to one fixed route
 * with the segments and query as extras.
 */
package com.cyvano.hzg

import app.config.route.deeplink.store.ConfigEntry
import app.config.ConfigStore
import app.core.codec.strings.decoder.decodeString
import app.util.helpers.CommonUtils
import app.router.RouteProvider
import app.ui.base3.StateSafeActivity
import app.base.util.RouterContext
import app.cache.expiring.ExpiringCache
import app.http.log.LogManager
import com.natives.codec.strings.NativeStringDecoder

class DeepLinkActivity : StateSafeActivity() {

    override fun initContent() {
        val path = intent.data?.path
        val query = intent.data?.query
        if (path.isNullOrEmpty()) {
            router.error(NativeStringDecoder.decodeString(byteArrayOf(), 191))
            finish()
            return
        }

        CommonUtils.reportDecodedMap(byteArrayOf(), 147, decodeString(byteArrayOf(), 186), NativeStringDecoder.decodeString(byteArrayOf(), 85))
        router.log(decodeString(byteArrayOf(), 180) + path)

        val result = path.split(NativeStringDecoder.decodeString(byteArrayOf(), 16))
        // Paths without two segments after the root are resolved through the store
        if (result.size < 3) {
            // The callback finishes and navigates only for a non-empty result; an empty result
            // leaves the activity open.
            ConfigStore.getInstance().resolve(path, query) { compileScheduler ->
                if (compileScheduler.isNotEmpty()) {
                    ExpiringCache.getInstance().put(decodeString(byteArrayOf(), 169), true)
                    val routerContext = RouterContext(this@DeepLinkActivity)
                    // The activity finishes inside apply before navigation, which uses the
                    // RouterContext's base context.
                    routerContext.router.build(compileScheduler).apply {
                        this@DeepLinkActivity.finish()
                        navigation(routerContext.baseContext)
                    }
                }
            }
            return
        }

        // At least three parts exist here, so indexing result[1] and result[2] is in range.
        router.log(decodeString(byteArrayOf(), 244) + result[1] + decodeString(byteArrayOf(), 238) + result[2])

        // The first ConfigEntry whose key equals the second part wins; with no match, the path is
        // logged and nothing is navigated.
        val entry = ConfigEntry.entries.find { it.key == result[1] } ?: run {
            router.log(NativeStringDecoder.decodeString(byteArrayOf(), 187) + path)
            finish()
            return
        }

        // The query may be null, because it comes straight from the intent URI.
        RouteProvider.getInstance()
            .build(decodeString(byteArrayOf(), 123))
            .withString(decodeString(byteArrayOf(), 170), entry.key)
            .withString(decodeString(byteArrayOf(), 62), result[2])
            .withString(NativeStringDecoder.decodeString(byteArrayOf(), 80), query)
            .navigation()
        finish()
    }
    companion object {
        /**
         * This is a getter, so the logger is fetched from LogManager on each access.
         */
        private val router: LogManager.TaggedLogger
            get() = LogManager.getLogger(decodeString(byteArrayOf(), 159))
    }}
