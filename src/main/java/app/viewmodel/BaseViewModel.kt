/*
 * Gives view models the application and a lazily created LifecycleDisposable, which is bound
 * through bindRxLifecycleTrigger wrapped in a ResourceCloser.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger
import app.state.binding.LifecycleDisposable
import app.ui.base3.AppContextHolder

abstract class BaseViewModel : ViewModel() {

    val application: Application
        get() = AppContextHolder.getApplication()

    inline fun <reified T> getApplicationAs(): T {
        // Because T is reified, the cast is checked and throws ClassCastException when the
        // application is not a T.
        return application as T
    }

    // Created on first use; disposed when the view model is cleared
    private val lifecycleTriggerLazy = lazy {
        LifecycleDisposable().also { trigger ->
            bindRxLifecycleTrigger(ResourceCloser(trigger))
        }
    }

    val lifecycleTrigger: LifecycleDisposable
        get() = lifecycleTriggerLazy.value
}
