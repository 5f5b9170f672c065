/*
 * Listens for one broadcast action and, after a quiet period, refreshes the wallpaper state and
 * reports whether the current live wallpaper belongs to this app. onReceive pushes a random string
 * into stateFlow. The collector started in init debounces it by 500 ms and runs the check for the
 * latest value only.
 */
package app.receiver.wallpaper

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui.base3.AppContextHolder
import app.common.framework.lib.util.coroutine.launchDefault
import app.http.log.LogManager
import app.binding.state.AnalyticsTracker
import app.security.strings.codec.impl.StringDecoder
import com.natives.codec.strings.NativeStringDecoder
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class WallpaperChangeReceiver : BroadcastReceiver() {

    /**
     * The initial value also passes through debounce, so the check runs once about 500 ms after
     * construction.
     */
    val stateFlow = MutableStateFlow("")

    init {
        launchDefault {
            stateFlow
                .debounce(500)
                .collectLatest {
                    WallpaperMonitor.refreshWallpaper()
                    val manager = WallpaperManager.getInstance(AppContextHolder.appContext)
                    // This is null for a static wallpaper, so the comparison fails and the else
                    // branch is taken.
                    val wallpaperInfo = manager.wallpaperInfo
                    // The current live wallpaper belongs to this app
                    if (wallpaperInfo?.packageName == AppContextHolder.appContext.packageName) {
                        AnalyticsTracker.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 251))
                    } else {
                        AnalyticsTracker.sendMessage(StringDecoder.decodeString(byteArrayOf(), 20))
                    }
                }
        }
    }

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        // Any other action, or a null intent, is ignored.
        when (intent?.action) {
            StringDecoder.decodeString(byteArrayOf(), 155) -> {
                LogManager.logTrace(NativeStringDecoder.decode(byteArrayOf(), 107))
                // A StateFlow drops a value equal to its current one, so a random string makes
                // each broadcast count. tryEmit on a MutableStateFlow does not suspend.
                stateFlow.tryEmit(Random.nextInt().toString())
            }
        }
    }

}
