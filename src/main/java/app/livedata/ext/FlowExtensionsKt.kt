/*
 * Collects or emits into a MutableStateFlow on coroutines bound to no lifecycle. Default scopes
 * are new per call on Dispatchers.Default, and collectors stop only when a predicate returns
 * exactly true.
 */
package app.livedata.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun launchCoroutine(context: CoroutineContext = Dispatchers.Default,
                    coroutineStart: CoroutineStart = CoroutineStart.DEFAULT,
                    block: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(context).launch(context, coroutineStart, block)

fun <T> MutableStateFlow<T>.cancelOnMatch(scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
                                          predicate: (T) -> Any?) {
    scope.launch {
        collect {
            // Only a Boolean true matches; null or any other result keeps collecting, since a
            // StateFlow collection never ends on its own.
            if (predicate(it) == true) {
                cancel()
            }
        }
    }
}

fun <T> MutableStateFlow<T>.cancelOnMatchLatest(scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
                                                predicate: (T) -> Any?) {
    scope.launch {
        // A newer value cancels a predicate still running for the previous one.
        collectLatest {
            if (predicate(it) == true) {
                cancel()
            }
        }
    }
}

fun <T> MutableStateFlow<T>.emitValue(value: T) {
    // UNDISPATCHED runs emit on the caller's thread, and MutableStateFlow.emit does not suspend,
    // so the value is set before emitValue returns.
    launchCoroutine(coroutineStart = CoroutineStart.UNDISPATCHED) {
        emit(value)
    }
}
