/*
 * Plugs into the app loader's lifecycle callbacks at normal priority. onAttach sets up AppContext
 * in every process. onCreate, only in the main process, registers ActivityTracker with that
 * application and syncs the device clock.
 */
package app.activity.tracker

import android.app.Application
import android.content.Context
import app.crypto.aes.AppContext
import app.plugin.loader.lifecycle.callback.LoaderPriority
import app.plugin.loader.AppLifecycleCallback
import app.time.sync.DeviceInfo

class ChargeManager : AppLifecycleCallback {

    override fun onCreate(application: Application, isInMainProcess: Boolean) {
        if (!isInMainProcess) return
        // 关联所有 Activity 的生命周期
        ActivityTracker.getInstance().register(AppContext.getApplication())

        // 在应用启动时进行同步
        DeviceInfo.instance.clockSource().syncTime()

    }

    override fun onAttach(application: Application, base: Context, isInMainProcess: Boolean) {
        AppContext.init(application)
    }

    fun onLowMemory(application: Application) {

    }

    override fun onTrimMemory(application: Application, level: Int) {

    }

    override fun onTerminate(application: Application) {

    }

    override fun getPriority(): Int =
        LoaderPriority.Normal.priority()
}
