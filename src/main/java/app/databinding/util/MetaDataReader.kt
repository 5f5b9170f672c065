package app.databinding.util

import android.content.Context
import android.content.pm.PackageManager

/** Reads the application's `<meta-data>` values from the manifest. */
object MetaDataReader {

    /** The value of [key] as text, or [defaultValue] when the manifest has none. */
    @JvmStatic
    fun getMetaData(context: Context, key: String, defaultValue: String?): String? {
        val value = try {
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get(key)
        } catch (e: Exception) {
            null
        }
        return value?.toString() ?: defaultValue
    }

    @JvmStatic
    fun getMetaDataOrDefault(context: Context, key: String, defaultValue: String): String =
        getMetaData(context, key, defaultValue) ?: defaultValue
}
