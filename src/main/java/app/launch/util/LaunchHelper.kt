/*
 * Starts LaunchActivity for a config built from a key name and, when the request policy is not
 * enforced, first checks AdManager availability for that key. Results come back either as a full
 * StateEvent or, through deliverResult, as just its EventType. LaunchCallback wraps every launch
 * so the caller's callback runs first and a LaunchAware context has its ad-showing flag cleared on
 * CLOSED. watchPackage calls AdManager's show methods directly, without LaunchActivity.
 */
package app.launch.util

import android.content.Context
import app.ads.cache2.AdManager
import app.view.state.StateEvent
import app.filter.item.EventType
import app.filter.item.RequestState
import app.imageloader.resource.Callback2
import app.session.listener.LaunchAware
import com.quararo.LaunchActivity
import com.natives.codec.strings.NativeStringDecoder

object LaunchHelper {
    /**
     * Returns true when the activity was started; onComplete receives only the event type of each
     * result.
     */
    fun launchActivityByName(
        context: Context,
        keyName: String,
        enforceRequestPolicy: Boolean = true,
        onComplete: Callback2<EventType>? = null
    ): Boolean {
        val config = LaunchActivity.LaunchConfig(keyName)
        return launchActivity(context, config, enforceRequestPolicy, onComplete)
    }

    fun launchActivity(
        context: Context,
        config: LaunchActivity.LaunchConfig,
        enforceRequestPolicy: Boolean = true,
        onComplete: Callback2<EventType>? = null
    ): Boolean {
        // The lambda is always non-null, so LaunchCallback always has a delegate here, and
        // deliverResult handles a null onComplete.
        return startCheckedActivity(context, config, enforceRequestPolicy) { res ->
            deliverResult(onComplete, res)
        }
    }

    fun startCheckedActivityByName(
        context: Context,
        keyName: String,
        enforceRequestPolicy: Boolean = true,
        onResult: Callback2<StateEvent<RequestState>>? = null
    ): Boolean {
        val config = LaunchActivity.LaunchConfig(keyName)
        return startCheckedActivity(context, config, enforceRequestPolicy, onResult)
    }

    fun startCheckedActivity(
        context: Context,
        config: LaunchActivity.LaunchConfig,
        enforceRequestPolicy: Boolean = true,
        onResult: Callback2<StateEvent<RequestState>>? = null
    ): Boolean {
        // When enforceRequestPolicy is false, the launch requires the key to be available.
        if (!enforceRequestPolicy && !AdManager.getInstance().isAvailable(config.key)) {
            // The caller hears UNAVAILABLE synchronously, before false is returned, and
            // LaunchActivity is not started.
            onResult?.accept(
                StateEvent(
                    RequestState(config.key),
                    EventType.UNAVAILABLE,
                    NativeStringDecoder.decode(byteArrayOf(), 249)
                )
            )
            return false
        }
        // LaunchCallback is passed even when onResult is null so the CLOSED handling still runs.
        LaunchActivity.startActivity(context, config, LaunchCallback(context, onResult))
        return true
    }

    private fun deliverResult(
        onComplete: Callback2<EventType>?,
        event: StateEvent<RequestState>
    ) {
        onComplete?.accept(event.state)
    }

    fun launchActivityByNameDefault(
        context: Context,
        keyName: String,
        onComplete: Callback2<EventType>? = null
    ): Boolean {
         // Always passes true, so no availability check is made before launching.
         return launchActivityByName(context, keyName, true, onComplete)
    }

    fun startCheckedActivityDefault(
        context: Context,
        keyName: String,
        onResult: Callback2<StateEvent<RequestState>>? = null
    ): Boolean {
         // Always passes true, so no availability check is made before launching.
         return startCheckedActivityByName(context, keyName, true, onResult)
    }

    fun isPackageAllowed(packageName: String): Boolean {
        // Same AdManager check that startCheckedActivity applies when enforceRequestPolicy is
        // false.
        return AdManager.getInstance().isAvailable(packageName)
    }

    class LaunchCallback(
        private val context: Context,
        private val delegate: Callback2<StateEvent<RequestState>>?
    ) : Callback2<StateEvent<RequestState>> {
        override fun accept(result: StateEvent<RequestState>) {
            // The delegate sees every result, before the context flag changes.
            delegate?.accept(result)
            when (result.state) {
                EventType.CLOSED -> {
                    // Contexts that are not LaunchAware are left untouched, and other event types
                    // change nothing.
                    if (context is LaunchAware) {
                        context.setAdShowing(false)
                    }
                }
                else -> {}
            }
        }
    }
    /**
     * With a callback, showAd reports results to it; without one, showDefault is used and nothing
     * reports back.
     */
    fun watchPackage(packageName: String, onResult: Callback2<StateEvent<RequestState>>? = null) {
        if (onResult != null) {
            AdManager.getInstance().showAd(packageName, onResult)
        } else {
            AdManager.getInstance().showDefault(packageName)
        }
    }
}
