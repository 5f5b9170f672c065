/*
 * Adapts a LifecycleDisposable to Closeable, so closing it disposes it.
 */
package app.viewmodel

import app.state.binding.LifecycleDisposable
import java.io.Closeable

class ResourceCloser(
    private val resource: LifecycleDisposable,
) : Closeable {

    override fun close() {
        resource.dispose()
    }
}
