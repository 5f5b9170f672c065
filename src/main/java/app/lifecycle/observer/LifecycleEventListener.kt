package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Receives the lifecycle events of an owner. */
interface LifecycleEventListener {
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}
