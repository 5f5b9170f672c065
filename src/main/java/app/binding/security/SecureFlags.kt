package app.binding.security

import android.app.Activity
import android.content.pm.PackageManager

/** Reads an activity's integer flag from its manifest meta-data (0 when absent). */
object SecureFlags {
    @JvmStatic
    fun getFlag(activity: Activity, key: String): Int = try {
        activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
            .metaData?.getInt(key, 0) ?: 0
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }
}
