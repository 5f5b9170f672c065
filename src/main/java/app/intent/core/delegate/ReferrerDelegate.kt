package app.intent.core.delegate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope

/** Runs a screen's request within its lifecycle: once the screen is started (at once when it is). */
object ReferrerDelegate {

    suspend fun <T> withLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> T): T =
        owner.whenStarted(block)
}
