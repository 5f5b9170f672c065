package app.imageloader.resource

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Observer that drops the first value it receives and forwards every later one to [delegate].
 */
class OnceObserver<T>(private val delegate: Observer<T>) : Observer<T> {
    private val firstCall = AtomicBoolean(true)

    override fun onChanged(value: T) {
        if (firstCall.getAndSet(false)) return
        delegate.onChanged(value)
    }
}
