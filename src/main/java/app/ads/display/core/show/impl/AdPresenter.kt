package app.ads.display.core.show.impl

import androidx.lifecycle.LifecycleOwner
import app.ads.display.core.RequestCallback
import app.ads.internal.AdManager

/** Shows the one-time ad of a key to a screen: hands on to the app's ad facade ([AdManager.dismissAd]). */
class AdPresenter private constructor() {

    fun dismissAd(owner: LifecycleOwner, key: String, callback: RequestCallback) =
        AdManager.getInstanceLazy().dismissAd(owner, key, callback)

    companion object {
        private val holder: AdPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdPresenter() }

        @JvmStatic
        fun getInstance(): AdPresenter = holder
    }
}
