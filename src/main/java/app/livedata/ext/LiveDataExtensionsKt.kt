/*
 * Observes a LiveData until a predicate accepts a value and then stops. Also disposes an RxJava
 * Disposable only when it is present and not already disposed.
 */
package app.livedata.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.disposables.Disposable

fun <T> LiveData<T>.observeUntil(predicate: (t: T) -> Boolean) {
    observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            if (predicate(t)) {
                removeObserver(this)
            }
        }
    })
}

fun <T> LiveData<T>.observeUntilOwner(owner: LifecycleOwner, predicate: (t: T) -> Boolean) {
    observe(owner, {
        removeObserversOnMatch(predicate, it, owner)
    })
}

/**
 * removeObservers(owner) drops every observer this owner has on the LiveData, not just the one
 * added by observeUntilOwner.
 */
private fun <T> LiveData<T>.removeObserversOnMatch(predicate: (t: T) -> Boolean, it: T, owner: LifecycleOwner) {
    if (predicate(it)) {
        removeObservers(owner)
    }
}

fun Disposable?.disposeIfActive() {
    if (this != null && !isDisposed) {
        dispose()
    }
}
