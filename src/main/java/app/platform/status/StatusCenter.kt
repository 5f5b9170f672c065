package app.platform.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The app's ready state: set once the start-up work is done, observed by the activity tracker. */
class StatusCenter private constructor() {
    private val readyState = MutableLiveData(false)

    fun getReadyState(): LiveData<Boolean> = readyState

    fun setReady(ready: Boolean) = readyState.postValue(ready)

    companion object {
        private val lazyInstance by lazy { StatusCenter() }

        @JvmStatic
        fun getInstance(): StatusCenter = lazyInstance
    }
}
