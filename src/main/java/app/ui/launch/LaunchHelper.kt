/*
 * Starts coroutines on the main dispatcher in GlobalScope, catching any Throwable from the block
 * so it is printed rather than propagated.
 */
package app.ui.launch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object LaunchHelper {
    fun <T> launchWithErrorHandler(
        block: suspend () -> T,
        onError: (Throwable) -> Unit
    ): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
                // Runs on the main thread after the stack trace is printed; the block's result is
                // discarded.
                onError(e)
            }
        }
    }

    fun <T> launch(
        block: suspend () -> T,
    ): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                // Catching Throwable also absorbs cancellation exceptions, so a cancelled job ends
                // without rethrowing.
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
