package app.livedata.observer

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Skip-first observer filter of another observer.
 *
 * @param SourceT The observed value type.
 */
class SkipFirstObserver<SourceT>(
        private val delegate: Observer<SourceT>
) : Observer<SourceT> {

    /**
     * Atomic flag to indicate if the current value is the first triggered or not.
     */
    private val initialSkip = AtomicBoolean(true)

    /**
     * Observes the value, skipping it if it is the first trigger and passing it on otherwise.
     * @param t The value trigger from another observable.
     */
    override fun onChanged(t: SourceT) {
        if (!initialSkip.getAndSet(false)) {
            delegate.onChanged(t)
        }
    }

}
