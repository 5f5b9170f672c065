package app.settings.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.imageloader.resource.Callback2

/** A plugin that offers the privacy-settings handler of its store. */
interface SettingsFragmentFactory {

    /** The plugin's handler, or null when it has none. */
    fun handler(): Handler?

    interface Handler {
        /** The privacy state of [activity]'s app in the store: 0 pending, below 0 unknown. */
        fun queryState(activity: FragmentActivity, extras: Bundle?): Int

        /** Asks the store for the privacy grant; [callback] gets whether it was given. */
        fun request(activity: FragmentActivity, callback: Callback2<Boolean>)

        /** The version of the store's privacy terms, or -1. */
        fun queryVersion(activity: FragmentActivity, extras: Bundle?): Int
    }
}
