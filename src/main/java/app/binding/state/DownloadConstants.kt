package app.binding.state

import android.content.Context
import android.provider.Settings
import app.databinding.util.NetworkUtils
import app.ui.base3.AppContextHolder

/**
 * The states that stop a tab's content from loading (no network, airplane mode, the device started in
 * safe mode), and for each the code of the last loader that met it.
 */
object DownloadConstants {
    @Volatile
    var networkBlockCode: Int = 0
        private set

    @Volatile
    var offlineBlockCode: Int = 0
        private set

    @Volatile
    var safeModeBlockCode: Int = 0
        private set

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isNetworkConnected(context)

    @JvmStatic
    fun isOfflineMode(): Boolean =
        Settings.Global.getInt(AppContextHolder.application.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

    @JvmStatic
    fun isSafeMode(): Boolean = AppContextHolder.application.packageManager.isSafeMode

    @JvmStatic
    fun setMaxRetries(code: Int) {
        networkBlockCode = code
    }

    @JvmStatic
    fun setConcurrency(code: Int) {
        offlineBlockCode = code
    }

    @JvmStatic
    fun setPriority(code: Int) {
        safeModeBlockCode = code
    }
}
