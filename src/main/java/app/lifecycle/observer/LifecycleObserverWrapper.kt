package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Registers a [LifecycleEventListener] with a Lifecycle: hands each event on to it. */
class LifecycleObserverWrapper(private val listener: LifecycleEventListener) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = listener.onStateChanged(source, event)
}
