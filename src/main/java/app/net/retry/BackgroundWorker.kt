/*
 * Returns the ad position string for an AdPosition: a decoded default, which the MID position
 * replaces with the remote config's midAdPos when that value is present.
 */
package app.net.retry

import app.appout.service.ServiceLauncher
import app.ui.support.Completed
import app.ui.support.ExtraAbsent
import app.ui.support.runIf
import com.natives.codec.strings.NativeStringDecoder

fun adPosValue(position: AdPosition): String {
    // Every position other than MID returns this decoded default unchanged.
    var result = NativeStringDecoder.decode(byteArrayOf(), 244)
    if (position == AdPosition.MID) {
        // Only a non-empty configured value replaces the default
        ServiceLauncher.WallpaperSource.getInstance().getRemoteConfig()?.midAdPos.runIf({
            it.isNotEmpty()
        }) {
            result = it
        }
        Completed(Unit)
    } else {
        ExtraAbsent
    }
    return result
}
