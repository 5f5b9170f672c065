package com.shortcutkit.receiver.callback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.http.log.LogManager

/**
 * Receives the launcher's answer to a pin-shortcut request (the callback intent that
 * ShortcutHelper.pinShortcut hands to the launcher) and publishes it.
 */
class ShortcutReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        LogManager.logTrace("shortcut pinned: " + intent.action + " " + intent.extras?.keySet())
        pinned.postValue(intent)
    }

    companion object {
        private val pinned = MutableLiveData<Intent>()

        /** The callback intent of the last shortcut that the launcher pinned. */
        @JvmStatic
        val pinResult: LiveData<Intent>
            get() = pinned
    }
}
