/*
 * Reads device memory, kills background processes of other installed apps, inspects running
 * processes and moves this app's task to the front, all through the ActivityManager returned by
 * getActivityManager. The release measurements read available memory, call killAllBackgroundApps,
 * then read it again, so the result depends on that order. killAllBackgroundApps gets its targets
 * from getInstalledNonSystemPackages. The two bring-to-front methods share the same task scan, and
 * the first one runs it only after isAppInForeground reports false.
 */
package app.crashreport.fragment

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.app.ActivityManager
import android.os.Build
import android.os.Process
import app.codec.strings.common.common.StringDecoder.decodeString
import app.ui.base3.AppContextHolder
import com.natives.codec.strings.NativeStringDecoder
import java.lang.reflect.InvocationTargetException

object ProcessManager {
    private val logTag = NativeStringDecoder.decodeString(byteArrayOf(), 42)

    /**
     * Converts availMem from bytes to megabytes using a float divisor, so fractions are kept;
     * 2147483648 bytes gives 2048.0.
     */
    private fun availableMemoryMb(): Float {
        val activityManager = getActivityManager()
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo.availMem / (1024 * 1024).toFloat()
    }

    // Invokes a non-public ActivityManager method by reflection
    private fun callHiddenMethod(processName: String) {
        // Only the four listed reflection exceptions are caught and printed; any other exception
        // propagates to the caller.
        try {
            val mService = getActivityManager()
            val forName = mService.javaClass
            val hiddenMethod = forName.getDeclaredMethod(
                decodeString(byteArrayOf(), 206),
                String::class.java
            )
            hiddenMethod.setAccessible(true)
            hiddenMethod.invoke(mService, processName)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the gain as a fraction of the earlier reading: 1000 MB before and 1200 MB after
     * gives 0.2. A zero earlier reading yields an infinite or NaN float instead of throwing.
     */
    fun getMemoryReleaseRatio(): Float {
        val memoryBefore = availableMemoryMb()
        killAllBackgroundApps()
        val memoryAfter = availableMemoryMb()
        return (memoryAfter - memoryBefore) / memoryBefore
    }

    /**
     * Truncates toward zero: 4096 MB total with 1024 MB available gives 3072/4096*100 = 75.
     */
    fun getUsedMemoryPercent(): Long {
        val memoryInfo = getMemoryInfo()
        val totalMem = memoryInfo.totalMem
        val usedMem = totalMem - memoryInfo.availMem
        return (usedMem.toFloat() / totalMem * 100).toLong()
    }

    fun getMemoryInfo(): ActivityManager.MemoryInfo {
        val activityManager = getActivityManager()
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo
    }

    /**
     * Same before/after measurement as getMemoryReleaseRatio, but returns the absolute difference
     * in MB, which can be negative if memory dropped meanwhile.
     */
    fun getReleasedMemoryMb(): Float {
        val memoryBefore = availableMemoryMb()
        killAllBackgroundApps()
        val memoryAfter = availableMemoryMb()
        return memoryAfter - memoryBefore
    }

    /**
     * Any exception, including a SecurityException when the kill-background permission is missing,
     * is printed and swallowed.
     */
    fun killBackgroundProcess(processName: String) {
        try {
            val activityManager = getActivityManager()
            activityManager.killBackgroundProcesses(processName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null service throws NullPointerException here; a non-ActivityManager service would throw
     * ClassCastException at the cast below.
     */
    fun getActivityManager(): ActivityManager {
        val service = AppContextHolder.application.getSystemService(
            decodeString(byteArrayOf(), 166)
        ) ?: throw NullPointerException(decodeString(byteArrayOf(), 8))
        return service as ActivityManager
    }

    /**
     * Runs the same scan as bringAppTaskToFront, but only when this app's process is not at
     * foreground importance.
     */
    fun bringAppToFrontIfBackground(): Boolean {
        if (!isAppInForeground()) {
            val currentAppName = AppContextHolder.application.packageName  ?: return false
            val am = getActivityManager()
            val tasks = am.getRunningTasks(100)
            var currentTaskId = -1
            // Tasks whose top package belongs to another app are skipped. The first task that
            // matches this app, or whose top activity is null, ends the method, so at most one
            // task is moved. A null top activity leaves the id at -1 and returns false.
            for (task in tasks) {
                val topActivity = task.topActivity
                val packageName = topActivity?.packageName
                if (packageName != null) {
                    LogHelper.logWarn(
                        decodeString(byteArrayOf(), 25),
                        decodeString(byteArrayOf(), 70) + packageName
                    )
                    if (packageName != currentAppName) {
                        continue
                    }
                    // taskId is read from API 29 onward, id on older releases.
                    currentTaskId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        task.taskId
                    } else {
                        task.id
                    }
                }
                LogHelper.logWarn(
                    decodeString(byteArrayOf(), 69),
                    NativeStringDecoder.decodeString(byteArrayOf(), 15) + currentTaskId
                )
                if (currentTaskId == -1) {
                    return false
                }
                am.moveTaskToFront(currentTaskId, 1)
                return true
            }
            // No task of this app was found
            LogHelper.logWarn(
                decodeString(byteArrayOf(), 69),
                NativeStringDecoder.decodeString(byteArrayOf(), 15) + currentTaskId
            )
        }
        return false
    }

    /**
     * Returns how many packages were targeted; 3 is returned when the package list is null or any
     * exception, such as a NullPointerException from the package filter, occurs.
     */
    @Suppress("DEPRECATION")
    fun killAllBackgroundApps(): Int {
        return try {
            val activityManager = getActivityManager()
            val nonSystemPackages = getInstalledNonSystemPackages() ?: return 3
            for (info in nonSystemPackages) {
                activityManager.killBackgroundProcesses(info.packageName)
            }
            nonSystemPackages.size
        } catch (e: Exception) {
            e.printStackTrace()
            3
        }
    }

    /**
     * Unlike getActivityManager, a missing service or a null process list here gives an empty list
     * rather than an exception.
     */
    fun getRunningPackageNames(): List<String> {
        val activityManager = AppContextHolder.application.getSystemService(
            decodeString(byteArrayOf(), 252)
        ) as ActivityManager?
        val runningProcesses = activityManager?.getRunningAppProcesses() ?: emptyList()
        // The set collapses packages that appear in several processes; insertion order is kept.
        val runningPackageNames = mutableSetOf<String>()
        for (processInfo in runningProcesses) {
            LogHelper.logWarn(
                decodeString(byteArrayOf(), 151),
                NativeStringDecoder.decodeString(byteArrayOf(), 224) + processInfo.processName
            )
            val pkgList = processInfo.pkgList
            for (pkg in pkgList) {
                LogHelper.logWarn(
                    decodeString(byteArrayOf(), 140),
                    NativeStringDecoder.decodeString(byteArrayOf(), 155) + pkg
                )
                runningPackageNames.add(pkg)
            }
        }
        return runningPackageNames.toList()
    }

    fun isAppInForeground(): Boolean {
        val context = AppContextHolder.application
        val process = context.applicationInfo.processName

        val runningAppProcesses = getActivityManager().runningAppProcesses ?: return false
        for (processInfo in runningAppProcesses) {
            // 100 is the value of RunningAppProcessInfo.IMPORTANCE_FOREGROUND, so only a process
            // exactly at that level and with this app's process name counts.
            if (processInfo.importance == 100 && processInfo.processName == process) {
                return true
            }
        }
        return false
    }

    fun getCurrentProcessName(): String? {
        val pid = Process.myPid()
        var processName: String? = null
        // Returns null when the process list is null or no entry has this pid; if several match,
        // the last one wins.
        val runningAppProcesses = getActivityManager().runningAppProcesses ?: return processName
        for (processInfo in runningAppProcesses) {
            if (processInfo.pid == pid) {
                processName = processInfo.processName
            }
        }
        return processName
    }

    /**
     * Unconditional form of bringAppToFrontIfBackground with the same scan and -1 fallback.
     */
    fun bringAppTaskToFront(): Boolean {
        val currentAppName = AppContextHolder.application.packageName ?: return false
        val am = getActivityManager()
        val tasks = am.getRunningTasks(100)
        var currentTaskId = -1
        for (task in tasks) {
            val topActivity = task.topActivity
            val packageName = topActivity?.packageName
            if (packageName != null) {
                LogHelper.logWarn(NativeStringDecoder.decodeString(byteArrayOf(), 169), NativeStringDecoder.decodeString(byteArrayOf(), 132) + packageName)
                if (packageName != currentAppName) {
                    continue
                }
                currentTaskId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    task.taskId
                } else {
                    task.id
                }
            }
            LogHelper.logWarn(NativeStringDecoder.decodeString(byteArrayOf(), 76), decodeString(byteArrayOf(), 179) + currentTaskId)
            if (currentTaskId == -1) {
                return false
            }
            am.moveTaskToFront(currentTaskId, 1)
            return true
        }
        // No task of this app was found
        LogHelper.logWarn(NativeStringDecoder.decodeString(byteArrayOf(), 76), decodeString(byteArrayOf(), 179) + currentTaskId)
        return false
    }

    /**
     * A process whose name equals the package name is the main one.
     */
    fun isMainProcess(): Boolean {
        val processName = getCurrentProcessName()
        return if (processName != null) {
            AppContextHolder.application.packageName == processName
        } else {
            val packageName = AppContextHolder.application.packageName
            // When the name can't be resolved, the answer falls back to a case-sensitive substring
            // check on the package name.
            !packageName.contains(decodeString(byteArrayOf(), 192), false)
        }
    }

    // Keeps user-installed packages other than this app
    @Suppress("DEPRECATION")
    fun getInstalledNonSystemPackages(): List<PackageInfo>? {
        // Returns null only when there is no PackageManager; otherwise the result may be empty.
        val packageManager = AppContextHolder.application.packageManager ?: return null
        val installedPackages = packageManager.getInstalledPackages(0)
        return installedPackages.filter { packageInfo ->
            val appInfo = packageInfo.applicationInfo
            // A package without applicationInfo throws here and aborts the whole filter.
            val flags = appInfo!!.flags
            // All three flag bits, the two named system flags and the raw 0x200000 bit, must be
            // clear, and this app's own package is excluded.
            flags and ApplicationInfo.FLAG_SYSTEM == 0 &&
                    flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == 0 &&
                    flags and 0x200000 == 0 &&
                    packageInfo.packageName != AppContextHolder.application.packageName
        }
    }
}
