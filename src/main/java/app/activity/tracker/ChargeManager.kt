package app.activity.tracker

import android.app.Application
import android.content.Context
import app.crypto.aes.AppContext
import app.plugin.loader.AdListener
import app.plugin.loader.AppLifecycleCallback
import app.time.sync.DeviceInfo

class ChargeManager : AppLifecycleCallback {

    override fun onCreate(application: Application, isInMainProcess: Boolean) {
        if (!isInMainProcess) return
        // 关联所有 Activity 的生命周期
        ActivityTracker.getInstanceLazy().register(AppContext.getApplication())

        // 在应用启动时进行同步
        DeviceInfo.getInstance().syncTime()

    }

    override fun attachBaseContext(application: Application, base: Context, isInMainProcess: Boolean) {
        AppContext.init(application)
    }

    override fun onLowMemory(application: Application) {

    }

    override fun onTrimMemory(application: Application, level: Int) {

    }

    override fun onTerminate(application: Application) {

    }

    override val priority: Int
        get() = AdListener.DEFAULT_PRIORITY
}
