package app.ui.binding2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The view model of the binding screens: it posts the screen's loading state. */
open class BaseViewModel : ViewModel() {
    val state = MutableLiveData<NavigationSource?>()
}
