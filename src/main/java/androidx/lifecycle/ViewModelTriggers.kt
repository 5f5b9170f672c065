package androidx.lifecycle

import java.io.Closeable

/** Ties [closeable] to this view model: it is closed when the view model is cleared. */
fun ViewModel.bindRxLifecycleTrigger(closeable: Closeable) {
    addCloseable(closeable)
}
