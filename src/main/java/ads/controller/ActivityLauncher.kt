/*
 * Routes requests to open a splash screen for a key through a chain of overloads that all end in
 * startActivityChecked. That method checks the key with AdManager before it calls
 * SplashActivity.startActivity. Overloads that take a Callback2<EventType> wrap it so that only
 * each event's state reaches the caller. Other helpers launch host activities by name, or show or
 * check an ad for a key directly through the shared AdManager instance.
 */
package ads.controller

import android.content.Context
import app.ads.cache2.AdManager
import app.codec.strings.decodeString
import app.filter.item.EventType
import app.filter.item.RequestState
import app.imageloader.resource.Callback2
import app.view.state.StateEvent
import com.app.ui.host.HostActivity
import com.renbezo.splash.ui.SplashActivity

object ActivityLauncher {
    fun startNamedActivity(
        context: Context,
        config: String,
        callback: Callback2<EventType>? = null
    ): Boolean {
        // Always checks availability, so an unavailable key returns false and nothing is launched.
        return startUrlActivityWithCallback(context, config, true, callback)
    }
    fun startUrlActivityWithCallback(
        context: Context,
        key: String,
        checkState: Boolean = true,
        callback: Callback2<EventType>? = null
    ): Boolean {
        return startActivityWithCallback(
            context,
            SplashActivity.SplashParams(key = key),
            checkState,
            callback
        )
    }
    fun startActivityWithCallback(
        context: Context,
        params: SplashActivity.SplashParams,
        checkState: Boolean = true,
        callback: Callback2<EventType>? = null
    ): Boolean {
        // The adapter forwards only value.state. When callback is null, it is still created and
        // does nothing.
        return startActivityChecked(
            context, params, checkState,
            Callback2 { value -> callback?.accept(value.state) }
        )
    }
    fun startUrlActivityChecked(
        context: Context,
        key: String,
        checkState: Boolean = true,
        callback: Callback2<StateEvent<RequestState>>? = null
    ): Boolean {
        return startActivityChecked(
            context,
            SplashActivity.SplashParams(key = key),
            checkState,
            callback
        )
    }
    fun startActivityChecked(
        context: Context,
        params: SplashActivity.SplashParams,
        checkState: Boolean = true,
        callback: Callback2<StateEvent<RequestState>>? = null
    ): Boolean {
        // When checkState is false, the availability lookup is skipped and the activity is started
        // regardless.
        if (checkState && !AdManager.holder.getInstance().isAvailable(params.key)) {
            // The caller receives FAILED with a RequestState for the key before false is returned,
            // so a callback alone is enough to learn of the failure.
            callback?.accept(
                StateEvent<RequestState>(
                    RequestState(params.key),
                    EventType.FAILED,
                    decodeString(byteArrayOf(), 31)
                )
            )
            return false
        }
        SplashActivity.startActivity(context, params, callback)
        return true
    }

    fun startUrlActivity(
        context: Context,
        key: String,
        scanCallback: Callback2<StateEvent<RequestState>>? = null
    ): Boolean {
        return startUrlActivityChecked(context, key, true, scanCallback)
    }
    fun startActivities(
        context: Context,
        vararg activities: String
    ) {
        HostActivity.launcher.startActivity(
            context,
            *activities
        )
    }
    fun updateSubscription(
        associatedObject: String,
        callback: Callback2<StateEvent<RequestState>>? = null
    ) {
        // With a callback, showAd reports events to it. Without one, showDefault is used and no
        // events come back.
        if (callback != null) {
            AdManager.holder.getInstance().showAd(associatedObject, callback)
        } else
            AdManager.holder.getInstance().showDefault(associatedObject)
    }
    /**
     * Uses the same availability check that gates startActivityChecked, so a true here means a
     * checked launch for this key will proceed.
     */
    fun isSubscribed(associatedObject: String): Boolean {
        return AdManager.holder.getInstance().isAvailable(associatedObject)
    }
}
