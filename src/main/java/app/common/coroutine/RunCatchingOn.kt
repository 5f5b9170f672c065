package app.common.coroutine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs [block] in the scope of [owner] (it ends with the owner) and returns its result, or the
 * failure it threw; a cancellation is passed on.
 */
suspend fun <T> runCatchingOn(owner: LifecycleOwner, block: suspend CoroutineScope.() -> T): Result<T> =
    try {
        Result.success(withContext(owner.lifecycleScope.coroutineContext, block))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
