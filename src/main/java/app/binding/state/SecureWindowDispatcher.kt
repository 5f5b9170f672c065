package app.binding.state

import android.app.Activity
import android.view.WindowManager
import app.callback2.BooleanCallback

/** Applies the secure-window request to an activity and tells the listeners of it. */
class SecureWindowDispatcher {
    private val listeners = ArrayList<BooleanCallback>()

    fun addListener(listener: BooleanCallback) = synchronized(listeners) { listeners.add(listener) }

    fun removeListener(listener: BooleanCallback) = synchronized(listeners) { listeners.remove(listener) }

    fun dispatch(activity: Activity, secure: Boolean) {
        if (secure) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        for (listener in synchronized(listeners) { ArrayList(listeners) }) listener.onValueChanged(secure)
    }
}
