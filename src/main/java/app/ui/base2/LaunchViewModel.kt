package app.ui.base2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base view model with helpers that run blocks in the view model scope and report failures.
 */
open class LaunchViewModel : ViewModel() {
    fun <T> launchCatching(
        block: suspend () -> T,
        onError: (Throwable) -> Unit,
    ): Job = viewModelScope.launch {
        runCatching {
            block()
        }.onFailure {
            it.printStackTrace()
            onError(it)
        }
    }

    fun <T> launchInScope(block: suspend () -> T): Job = viewModelScope.launch {
        runCatching {
            block()
        }.onFailure { it.printStackTrace() }
    }
}
