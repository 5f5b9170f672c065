/*
 * Queries the package manager for installed packages and per-package details such as version,
 * label, icon, enabled state and archive info. Name-based methods fetch PackageInfo and delegate
 * to the matching FromInfo method. An unknown package name is caught and mapped to an empty
 * string, zero, null or false, depending on the return type.
 */
package app.databinding.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.NameNotFoundException
import android.graphics.drawable.Drawable
import android.os.Build

object PackageUtils {

	fun getInstalledPackages(context: Context, includeSelf: Boolean = false, includeSystem: Boolean = false): List<PackageInfo> {
		val result = mutableListOf<PackageInfo>()
		// Flag 0 asks for basic info only; entries without applicationInfo are skipped, then this
		// app and system apps are dropped unless requested.
		context.packageManager.getInstalledPackages(0).forEach {
			val appInfo = it?.applicationInfo ?: return@forEach
			if (!includeSelf && it.packageName == context.packageName) return@forEach
			// FLAG_SYSTEM is one bit of flags; a nonzero masked value marks a system app.
			if (!includeSystem && (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) return@forEach
			result += it
		}
		return result
	}

	fun getVersionName(context: Context, packageName: String): String {
		return try {
			// Flag 0 fetches PackageInfo without extra sections; versionName is part of the base
			// record.
			val info = context.packageManager.getPackageInfo(packageName, 0)
			getVersionNameFromInfo(context, info)
		} catch (e: NameNotFoundException) {
			e.printStackTrace()
			""
		}
	}

	fun getCurrentVersionName(context: Context): String {
		return getVersionName(context, context.packageName)
	}

	fun isPackageEnabled(context: Context, packageName: String): Boolean {
		return try {
			// Any failure, including an unknown package, counts as disabled.
			context.packageManager.getApplicationInfo(packageName, 0).enabled
		} catch (e: Exception) {
			false
		}
	}

	fun getAppIcon(context: Context, packageName: String): Drawable? {
		return try {
			getAppIconFromInfo(context, context.packageManager.getPackageInfo(packageName, 0))
		} catch (e: NameNotFoundException) {
			null
		}
	}

	fun getArchivePackageInfo(context: Context, archivePath: String): PackageInfo? {
		// Skips the package manager when the path is not an existing file; parse failures also
		// give null.
		if (!FileUtils.isExistingFilePath(archivePath)) return null
		return try {
			context.packageManager?.getPackageArchiveInfo(archivePath, 0)
		} catch (e: Exception) {
			e.printStackTrace()
			null
		}
	}

	fun getCurrentAppLabel(context: Context): CharSequence {
		return getAppLabel(context, context.packageName)
	}

	fun getCurrentVersionCode(context: Context): Long {
		return getVersionCode(context, context.packageName)
	}

	fun getVersionCode(context: Context, packageName: String): Long {
		return try {
			val info = context.packageManager.getPackageInfo(packageName, 0)
			getVersionCodeFromInfo(context, info)
		} catch (e: NameNotFoundException) {
			e.printStackTrace()
			0
		}
	}

	fun getAppIconFromInfo(context: Context, info: PackageInfo): Drawable? {
		return try {
			info.applicationInfo!!.loadIcon(context.packageManager)
		} catch (e: NameNotFoundException) {
			null
		}
	}

	fun getVersionNameFromInfo(context: Context, info: PackageInfo): String {
		return info.versionName!!
	}

	fun getVersionCodeFromInfo(context: Context, info: PackageInfo): Long {
		// API 28 and later expose the full 64-bit longVersionCode; older releases only have the
		// int versionCode, widened here.
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			info.longVersionCode
		} else {
			@Suppress("DEPRECATION")
			info.versionCode.toLong()
		}
	}

	fun getAppLabel(context: Context, packageName: String): CharSequence {
		return try {
			val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
			getAppLabelFromInfo(context, packageInfo)
		} catch (e: NameNotFoundException) {
			e.printStackTrace()
			""
		}
	}

	fun getAppLabelFromInfo(context: Context, info: PackageInfo): CharSequence {
		return try {
			info.applicationInfo!!.loadLabel(context.packageManager)
		} catch (e: NameNotFoundException) {
			e.printStackTrace()
			""
		}
	}
}
