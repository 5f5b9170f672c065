package app.binding.state.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.base.data.storage.KeyValueStore

/** The session values kept across starts; the ad-ready state is restored from the store on load. */
object SessionCache {
    private const val KEY_AD_READY = "session_ad_ready"
    private val adReady = MutableLiveData(false)

    @JvmStatic
    fun load() {
        adReady.postValue(KeyValueStore.getBoolean(KEY_AD_READY, false))
    }

    @JvmStatic
    fun setAdReady(ready: Boolean) {
        KeyValueStore.putBoolean(KEY_AD_READY, ready)
        adReady.postValue(ready)
    }

    @JvmStatic
    fun adReadyState(): LiveData<Boolean> = adReady
}
