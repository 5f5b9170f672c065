/*
 * Implements ChargeManager by routing each call to shared singletons: slot lookups go through the
 * ConfigProvider config store, native ads through NativeAdPresenter and AdRenderer, and session
 * control through SdkManager and AppConfig. The fetch paths all follow one shape: get the config
 * store, find the slot by name with index 0, and if either is missing, log an error and hand the
 * consumer a ClauseItem StateEvent instead of throwing. store checks SlotRegistry first and then
 * delegates to fetch with ResultConsumer, which only logs what it receives. initialize enables
 * AppConfig with the application context.
 */
package app.lifecycle.base

import android.content.Context
import android.text.TextUtils
import app.ads.core.charge.cache.ChargeManager
import app.ads.core.charge.cache.SlotRegistry
import app.ads.core.charge.cache.attach.AdConfig
import app.ads.core.charge.cache.attach.Attachable
import app.ads.core.charge.cache.config.ConfigProvider
import app.ads.config.DefaultStore
import app.ads.core.charge.cache.model.AdContent
import app.view.state.StateEvent
import app.ads.core.charge.cache.model.slot.ChargeParams
import app.filter.item.EventType
import app.ads.core.charge.log.logError
import app.ads.core.charge.log.logInfo
import app.crypto.aes.AppContext
import app.ads.core.result.Callback
import app.ads.core.result.Outcome
import app.ui.lifecycle.LifecycleBinder
import ads.render.base.AdRenderer
import ads.nativead.cache.NativeAdPresenter
import app.codec.builder.decode.BuilderDecoder
import app.codec.text.decode.core.StringDecoder
import app.ads.cache2.AppConfig
import app.platform.common.worker.BackgroundWorker
import app.ads.bridge.SdkManager
import app.platform.sdk.util.res.ResourceUtils
import com.natives.codec.strings.NativeStringDecoder

class SyncClient : ChargeManager {
    companion object {
        /**
         * JvmField exposes this as a plain static field to Java callers instead of through a
         * companion getter.
         */
        @JvmField
        val CHANNEL: String = NativeStringDecoder.decode(byteArrayOf(), 170)
    }

    override fun flush() {
        SdkManager.sharedInstance().onIdle()
    }

    override fun enqueue(cfgName: String) {
        // Submission only queues the name on the worker, so this returns before any background
        // work runs.
        val async = BackgroundWorker.instance()
        async.submit(cfgName)
    }

    /**
     * Returns false only when SlotRegistry has no slot for the event. Otherwise it returns true
     * whatever fetch later reports.
     */
    override fun store(event: String): Boolean {
        if (!SlotRegistry.getInstance().hasSlot(event)) {
            val tag = NativeStringDecoder.decode(byteArrayOf(), 95)
            val builder = StringBuilder()
            BuilderDecoder.appendDecoded(byteArrayOf(), 122, builder, event)
            DefaultStore.instance.logError(
                tag,
                BuilderDecoder.buildDecoded(byteArrayOf(), 168, builder)
            )
            return false
        } else {
            // The Boolean from fetch is discarded, so a missing config-store slot still leaves
            // store returning true; that failure only reaches ResultConsumer's log.
            fetch(ChargeParams(event), ResultConsumer)
        }
        return true
    }

    /**
     * Every branch yields an Outcome. Failures carry a message specific to the missing piece:
     * config store, slot or native ad. Success wraps a LifecycleBinder that is already bound.
     */
    override fun resolve(context: Context, adCode: String): Outcome<AdContent> {
        val configStore = ConfigProvider.getInstance().getConfigStore()
        val result: Outcome<AdContent>? = if (configStore == null) {
            Outcome.failure(msg = NativeStringDecoder.decode(byteArrayOf(), 16))
        } else {
            // Uses the same index 0 as every other findSlot call in this class, so all methods
            // resolve a name to the same slot.
            val config = configStore.findSlot(adCode, 0)
            if (config == null) {
                val builder = StringBuilder()
                BuilderDecoder.appendDecodedValue(byteArrayOf(), 72, builder, adCode)
                Outcome.failure(msg = builder.append(StringDecoder.decode(byteArrayOf(), 48)).toString())
            } else {
                val adAggregator = NativeAdPresenter.getInstance().getNativeAd(config)
                if (adAggregator == null) {
                    Outcome.failure(msg = StringDecoder.decode(byteArrayOf(), 186))
                } else {
                    // The binder is built on the caller's context and bound before it is returned,
                    // so the caller receives a ready binder rather than one it must bind itself.
                    val binder = LifecycleBinder(context)
                    binder.bind(adAggregator)
                    Outcome.success(binder)
                }
            }
        }
        return result ?: Outcome.failure(msg = StringDecoder.decode(byteArrayOf(), 65))
    }

    /**
     * Returns 0 both when nothing is available and when the store or slot is missing. Only the
     * logged error tells these cases apart.
     */
    override fun count(configName: String): Int {
        val configManager = ConfigProvider.getInstance().getConfigStore()
        if (configManager == null) {
            DefaultStore.instance.logError(
                StringDecoder.decode(byteArrayOf(), 32),
                StringDecoder.decode(byteArrayOf(), 170)
            )
            return 0
        }
        val adConfig = configManager.findSlot(configName, 0)
        if (adConfig == null) {
            DefaultStore.instance.logError(
                NativeStringDecoder.decode(byteArrayOf(), 23),
                StringDecoder.decode(byteArrayOf(), 150)
            )
            return 0
        }
        return NativeAdPresenter.getInstance().count(adConfig)
    }

    /**
     * pause resets the SDK session, while resume at the end of this group forces a refresh on the
     * same SdkManager instance.
     */
    override fun pause() {
        SdkManager.sharedInstance().resetSession()
    }

    /**
     * cancel stops AppConfig rather than acting on SdkManager.
     */
    override fun cancel() {
        AppConfig.getInstance().stop()
    }

    override fun resume() {
        SdkManager.sharedInstance().forceRefresh()
    }

    /**
     * Shared stateless consumer used by store. It logs each event's string form and takes no
     * further action on the result.
     */
    object ResultConsumer : Callback<StateEvent<ChargeParams>> {
        override fun accept(event: StateEvent<ChargeParams>) {
            DefaultStore.instance.logInfo(
                StringDecoder.decode(byteArrayOf(), 211),
                StringDecoder.decode(byteArrayOf(), 225) + event
            )
        }
    }

    /**
     * Failures are reported twice: logged, then delivered synchronously to the consumer before
     * false is returned. A true result means only that loading started.
     */
    override fun fetch(param: ChargeParams, consumer: Callback<StateEvent<ChargeParams>>): Boolean {
        val configStore = ConfigProvider.getInstance().getConfigStore()
        if (configStore == null) {
            DefaultStore.instance.logError(
                StringDecoder.decode(byteArrayOf(), 79),
                StringDecoder.decode(byteArrayOf(), 147)
            )
            consumer.accept(
                StateEvent(param, EventType.ClauseItem, NativeStringDecoder.decode(byteArrayOf(), 217))
            )
            return false
        }
        // The param's value doubles as the slot name for the lookup and for both error messages.
        val configName = param.value
        val config = configStore.findSlot(configName, 0)
        if (config == null) {
            val tag = StringDecoder.decode(byteArrayOf(), 73)
            val builder = StringBuilder()
            BuilderDecoder.appendDecodedValue(byteArrayOf(), 45, builder, configName)
            DefaultStore.instance.logError(
                tag,
                BuilderDecoder.buildDecoded(byteArrayOf(), 2, builder)
            )
            val errorBuilder = StringBuilder()
            BuilderDecoder.appendDecoded(byteArrayOf(), 222, errorBuilder, configName)
            val error = BuilderDecoder.buildDecoded(byteArrayOf(), 107, errorBuilder)
            consumer.accept(StateEvent(param, EventType.ClauseItem, error))
            return false
        }
        // AdRenderer receives the consumer, so any later success or failure for this load reaches
        // the caller through it rather than through the return value.
        AdRenderer(param, config, consumer).load()
        return true
    }

    /**
     * Looks up the slot for param.value, not the passed config. The passed config is only attached
     * to a ChargeResult built from that looked-up slot, and that ChargeResult is returned as the
     * Attachable when attach succeeds.
     */
    override fun fetchAsync(
        param: ChargeParams,
        config: AdConfig,
        consumer: Callback<StateEvent<ChargeParams>>
    ): Attachable? {
        val configStore = ConfigProvider.getInstance().getConfigStore()
        if (configStore == null) {
            DefaultStore.instance.logError(
                NativeStringDecoder.decode(byteArrayOf(), 68),
                StringDecoder.decode(byteArrayOf(), 160)
            )
            consumer.accept(
                StateEvent(param, EventType.ClauseItem, NativeStringDecoder.decode(byteArrayOf(), 88))
            )
        } else {
            val innerConfig = configStore.findSlot(param.value, 0)
            if (innerConfig == null) {
                val tag = StringDecoder.decode(byteArrayOf(), 20)
                val builder = StringBuilder()
                    .append(NativeStringDecoder.decode(byteArrayOf(), 78)).append(param.value)
                DefaultStore.instance.logError(
                    tag,
                    BuilderDecoder.buildDecoded(byteArrayOf(), 56, builder)
                )
                val errorBuilder = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), 238)).append(param.value)
                val error = BuilderDecoder.completeDecoded(byteArrayOf(), 122, errorBuilder)
                consumer.accept(StateEvent(param, EventType.ClauseItem, error))
            } else {
                // Returned only when attach(config) reports true. A failed attach falls through to
                // logging and a consumer failure event.
                val pair = ChargeResult(param, innerConfig, consumer)
                if (pair.attach(config)) {
                    return pair
                }
                val tag = NativeStringDecoder.decode(byteArrayOf(), 136)
                val builder = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), 85)).append(param.value)
                DefaultStore.instance.logError(
                    tag,
                    BuilderDecoder.completeDecoded(byteArrayOf(), 15, builder)
                )
                val errorBuilder = StringBuilder()
                    .append(NativeStringDecoder.decode(byteArrayOf(), 46)).append(param.value)
                val error = BuilderDecoder.buildDecoded(byteArrayOf(), 205, errorBuilder)
                consumer.accept(StateEvent(param, EventType.ClauseItem, error))
            }
        }
        // Reached on each failure path, and each of those paths has already notified the consumer.
        return null
    }

    /**
     * Reads a string resource with "" as the default, so a missing resource behaves like an empty
     * one.
     */
    override fun initialize() {
        val channel = ResourceUtils.getString(
            StringDecoder.decode(byteArrayOf(), 245),
            StringDecoder.decode(byteArrayOf(), 205),
            ""
        )
        // enabled runs unconditionally and before the header check, so AppConfig is enabled even
        // when the extra header is skipped.
        AppConfig.getInstance().enabled(AppContext.getApplication())
        // Only applied when no stored value exists.
        if (TextUtils.isEmpty(channel)) {
            AppConfig.getInstance().addExtraHeader(AppContext.getApplication())
        }
    }
}
