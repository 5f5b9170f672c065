/*
 * Defines the view model behind WebFragment and the factory that creates it. The factory builds
 * only types that WebViewModel can satisfy and throws IllegalArgumentException for any other type.
 */
package app.web.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.router.viewmodel.BaseViewModel
import com.natives.codec.strings.NativeStringDecoder

class WebViewModel : BaseViewModel() {

    class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts WebViewModel and its supertypes, such as ViewModel.
            if (!modelClass.isAssignableFrom(WebViewModel::class.java)) {
                throw IllegalArgumentException(NativeStringDecoder.decodeString(byteArrayOf(), 4));
            }
            return WebViewModel() as T;
        }
    }
}
