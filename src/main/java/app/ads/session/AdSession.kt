/*
 * Runs one ad request with a deadline and turns its outcome into a success or failure callback.
 * load starts a timer and registers the session with AdEventRouter, then setState handles each
 * result. SUCCESS and TIMEOUT end the wait and report whether an ad is bound or can be taken from
 * AdCache. CLOSED and FAILED tear the session down before the callback. Any other result is passed
 * to the callback unchanged.
 */
package app.ads.session

import app.ads.cache.AdCache
import app.ads.cache2.AppConfig
import app.ads.config.DefaultStore
import app.codec.concat.DecodedConcat
import app.codec.strings.decodeString
import app.filter.item.RequestParams
import app.filter.item.RequestState
import app.imageloader.log.LogUtils
import app.imageloader.resource.ViewGroupBinder
import ads.dispatch.router.AdEventRouter
import ads.nativead.cache.NativeAdPresenter
import ads.nativead.cache.Record

class AdSession(override val config: RequestState, override val adUnit: RequestParams, private val callback: ViewGroupBinder<Record, String>) : BaseAdSession(config, adUnit) {

    private val logTag2 = decodeString(byteArrayOf(), 232) + adUnit.name + "]"

    override fun setState(result: Record, message: String) {
        LogUtils.log(DefaultStore.instance, logTag2, DecodedConcat.appendMessageAndBuild(byteArrayOf(), 36, StringBuilder().append(decodeString(byteArrayOf(), 32)).append(result), message))
        // A timeout still reports success if a ready ad is found, so the callback sees SUCCESS or
        // FAILED rather than TIMEOUT.
        when (result) {
            Record.SUCCESS -> {
                reportResult(result)
                cancelDelay()
            }
            Record.TIMEOUT -> {
                reportResult(result)
                cancelDelay()
            }
            Record.CLOSED -> {
                // Closing first cancels the timer, notifies the router and releases the bound ad
                // before the callback sees the result.
                close()
                callback.accept(result,message)
            }
            Record.FAILED -> {
                close()
                callback.accept(result,message)
            }
            else -> callback.accept(result,message)
        }
    }

    override fun load() {
        val timeout = config.timeout
        // A timeout of 0 means "use the default for this ad type", so 0 reads AppConfig while 5000
        // is used as is.
        startDelay(if(timeout == 0L) AppConfig.getInstance().getTimeout(adUnit.type) else timeout)
        AdEventRouter.getInstance().requestAd(this)
    }

    override fun getPriority(): Int {return config.flags}

    override fun adType(): Int {return config.maxRetries}

    /**
     * toInt keeps only the low 32 bits of the Long timeout.
     */
    override fun value(): Int {return config.timeout.toInt()}

    // Falls back to a cached ad when none is bound yet, then reports the outcome
    private fun reportResult(result: Record){
        var ok: Boolean
        var msg: String
        if (getAdState()!=null){
            ok = true
            msg = ""
        } else {
            val adState2 = AdCache.getInstance().findReadyAd(adUnit)
            if (adState2!=null){
                ok = true
                msg = ""
                // This goes through the override below, so the cached ad is also marked active.
                setAdState(adState2)
            } else {
                ok = false
                msg = ""
                // A timeout with no ad keeps the message empty, while other results get a text
                // naming the ad unit.
                if (result != Record.TIMEOUT) {
                    msg = DecodedConcat.appendAndBuild(byteArrayOf(), 56, StringBuilder().append(decodeString(byteArrayOf(), 37)).append(adUnit.name))
                }
            }
        }
        val builder = StringBuilder()
        DecodedConcat.appendFlag(byteArrayOf(), 114, builder, ok)
        LogUtils.log(DefaultStore.instance, logTag2, DecodedConcat.appendTextAndBuild(byteArrayOf(), 242, builder, msg))
        if(ok){
            callback.accept(Record.SUCCESS, msg)
        } else {
            callback.accept(Record.FAILED,msg)
        }
    }

    override fun close() {
        super.close()
        // The reference stays in the base class after release, since only the router and the timer
        // are reset here.
        AdEventRouter.getInstance().handleAd(this)
        getAdState()?.release()
    }

    override fun setAdState(adState2: NativeAdPresenter?) {
        super.setAdState(adState2)
        // The base class stores the ad and applies the config before the ad is activated.
        adState2?.setActive(true)
    }
}
