/*
 * Reads manifest meta-data by key from the package manager and memoizes each found value, as a
 * string, in a shared map; missing keys and failures return the caller's default and are not
 * cached.
 */
package app.databinding.util

import android.content.Context
import android.content.pm.PackageManager
import java.util.HashMap

object CachedMetaDataReader {

	private val cache = HashMap<String, String>(8)

	private fun getCachedValue(key: String): String? {
		return cache[key]
	}

	fun getMetaData(context: Context, key: String, default: String?): String? {
		getCachedValue(key)?.let {
			return it
		}
		return try {
			val flags = PackageManager.GET_META_DATA
			val packageName = context.packageName
			val packageInfo = context.packageManager.getApplicationInfo(packageName, flags)
			val bundle = packageInfo.metaData
			bundle?.get(key)?.toString()?.also {
				cache[key] = it
			} ?: default
		} catch (e: Exception) {
			e.printStackTrace()
			default
		}
	}

	fun getMetaDataOrDefault(context: Context, key: String, default: String = ""): String {
		// getMetaData already falls back to default, so the elvis only narrows the type to
		// non-null.
		return getMetaData(context, key, default) ?: default
	}
}
