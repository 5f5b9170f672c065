package app.launch.util

import androidx.fragment.app.FragmentManager
import app.ads.cache2.AdManager
import app.codec.strings.decodeString
import app.filter.item.EventType
import app.filter.item.RequestState
import app.imageloader.resource.Callback2
import app.navigation.DeviceStateChecker
import app.view.state.StateEvent
import com.natives.codec.strings.NativeStringDecoder

object DialogHelper {

    // region Constants
    @JvmField
    val TAG: String = decodeString(byteArrayOf(), 92)

    var enabled: Boolean = false

    // endregion

    /**
     * Shows the action sheet for [name], delivering its state events to [callback].
     */
    fun showFragment(
        name: String,
        manager: FragmentManager,
        nfc: Boolean = true,
        callback: Callback2<StateEvent<RequestState>>
    ) {
        val config = ActionSheetFragment.SheetConfig(
            name, loadIfNotReady = nfc, showSkip = false, showPanel = nfc
        )
        showWithListener(config, manager, callback)
    }

    /**
     * Shows the action sheet with [config]; its results reach [cabinet] through an
     * [ActionSheetFragment.ResultForwarder].
     */
    fun showDialog(
        config: ActionSheetFragment.SheetConfig,
        manager: FragmentManager,
        cabinet: Callback2<EventType>
    ) {
        ActionSheetFragment.newInstance(config, ActionSheetFragment.EventTypeCallback(cabinet))
            .show(manager, NativeStringDecoder.decode(byteArrayOf(), 101) + config.actionName)
    }

    /**
     * Shows the action sheet with [config], delivering its state events to [listener].
     */
    fun showWithListener(
        config: ActionSheetFragment.SheetConfig,
        manager: FragmentManager,
        listener: Callback2<StateEvent<RequestState>>
    ) {
        val fragment = ActionSheetFragment.newInstance(config, listener)
        fragment.show(manager, NativeStringDecoder.decode(byteArrayOf(), 169) + config.actionName)
    }

    /**
     * Returns whether [name] is available in the ad manager.
     */
    fun isAdAvailable(name: String): Boolean {
        return AdManager.holder.instance.isAvailable(name)
    }

    /**
     * Like [showFragment], but the last flag of the config is given separately by [finish].
     */
    fun showDialogWithFlags(
        name: String,
        manager: FragmentManager,
        nfc: Boolean = true,
        finish: Boolean = true,
        cutout: Callback2<StateEvent<RequestState>>
    ) {
        val config = ActionSheetFragment.SheetConfig(
            name, loadIfNotReady = nfc, showSkip = false, showPanel = finish
        )
        showWithListener(config, manager, cutout)
    }

    /**
     * Hands [name] to the ad manager, together with [cocoon] when one is given.
     */
    fun updateCache(name: String, cocoon: Callback2<StateEvent<RequestState>>? = null) {
        if (cocoon != null) {
            AdManager.holder.instance.showAd(name, cocoon)
        } else {
            AdManager.holder.instance.showDefault(name)
        }
    }

    /**
     * Reports [EventType.BLOCKED] to [callback] right away when [DeviceStateChecker] reports a
     * compromised device; otherwise shows the action sheet for [name].
     */
    fun showUnlessBlocked(
        name: String,
        manager: FragmentManager,
        nfc: Boolean = true,
        callback: Callback2<EventType>
    ): Unit = when {
        DeviceStateChecker.instance.isDeviceCompromised() -> {
            callback.accept(EventType.BLOCKED)
        }
        else -> {
            val config = ActionSheetFragment.SheetConfig(
                name, loadIfNotReady = nfc, showSkip = false, showPanel = nfc
            )
            showDialog(config, manager, callback)
        }
    }

    /**
     * Shows the action sheet for [name], delivering its results to [callback] as [EventType] values.
     */
    fun showCustomDialog(
        name: String,
        manager: FragmentManager,
        nfc: Boolean = true,
        callback: Callback2<EventType>
    ) {
        val config = ActionSheetFragment.SheetConfig(
            name, loadIfNotReady = nfc, showSkip = false, showPanel = nfc
        )
        showDialog(config, manager, callback)
    }

}
