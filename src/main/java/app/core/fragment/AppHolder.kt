package app.core.fragment

import android.app.Application
import app.binding.state.CacheMarker
import app.ui.base3.AppContextHolder

/** The running application, for the tab services that read their resources. */
object AppHolder {
    @JvmStatic
    val application: Application
        get() = AppContextHolder.appContext

    @JvmStatic
    val isDebug: Boolean
        get() = CacheMarker.isCacheActive()
}
