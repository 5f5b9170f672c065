package app.binding.state.splash

import android.os.SystemClock

/** Times the app's start: from preparing the start-up work to the splash gate and the first launch. */
object SplashMonitor {
    @Volatile var preparedAt: Long = 0L; private set
    @Volatile var startedAt: Long = 0L; private set
    @Volatile var scheduledAt: Long = 0L; private set
    @Volatile var isFirstLaunch: Boolean = false; private set

    @JvmStatic
    fun prepare() { preparedAt = SystemClock.elapsedRealtime() }

    @JvmStatic
    fun start() { startedAt = SystemClock.elapsedRealtime() }

    @JvmStatic
    fun schedule() { scheduledAt = SystemClock.elapsedRealtime() }

    @JvmStatic
    fun onFirstLaunch() { isFirstLaunch = true }
}
