/*
 * Answers device and app state questions: whether this package's live wallpaper is set, the
 * foreground flag held by AppManager, whether the screen is locked or off, and which activity of
 * this package answers a built intent, cached after the first success.
 */
package app.device.state

import android.app.KeyguardManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import app.activity.stack.AppManager
import app.codec.strings.decodeString
import com.natives.codec.strings.NativeStringDecoder

object DeviceScreenState {

    /**
     * Set only on a successful lookup, so a failed lookup repeats on each call.
     */
    private var launcherClass: Class<*>? = null

    fun isOwnWallpaperActive(context: Context): Boolean {
        val wallpaperInfo = WallpaperManager.getInstance(context.applicationContext).wallpaperInfo
        // wallpaperInfo is null for a static wallpaper, giving false.
        return wallpaperInfo?.packageName == context.packageName
    }

    /**
     * Both are false while foregroundStatus holds null.
     */
    fun isEnabledState() = AppManager.foregroundStatus.value == true
    fun isDisabledState() = AppManager.foregroundStatus.value == false

    fun isScreenLockedOrOff(): Boolean {
        val keyguardManager = (AppManager.application.getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 150))
            ?: throw NullPointerException(decodeString(byteArrayOf(), 188))) as KeyguardManager
        // A locked keyguard returns true without the power query; a missing service throws
        // NullPointerException.
        if (keyguardManager.isKeyguardLocked) return true

        val powerManager = (AppManager.application.getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 231))
            ?: throw NullPointerException(NativeStringDecoder.decodeString(byteArrayOf(), 58))) as PowerManager
        return !powerManager.isScreenOn
    }

    fun findLauncherActivityClass(context: Context): Class<*>? {
        val existingClass = launcherClass
        if (existingClass != null) return existingClass

        val packageManager = context.packageManager
        val launcherIntent = Intent(
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                80,
            ),
        ).addCategory(
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                203,
            ),
        )

        // Limits the query to this app's own activities.
        launcherIntent.setPackage(context.packageName)

        val packageFlags = PackageManager.MATCH_ALL
        val activityInfo = packageManager.queryIntentActivities(launcherIntent, packageFlags)

        for (item in activityInfo) {
            val packageInfo = item.activityInfo
            if (packageInfo.packageName == context.packageName) {
                // The first match wins; Class.forName throws if the class cannot load.
                launcherClass = Class.forName(packageInfo.name)
                return launcherClass
            }
        }

        return null
    }
}
