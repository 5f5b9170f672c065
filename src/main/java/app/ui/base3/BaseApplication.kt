/*
 * Base Application that sets the app-wide context holders, installs MultiDex, and then creates and
 * initialises the AppStartup returned by the subclass's createComponent. Later lifecycle callbacks
 * are forwarded to that component.
 */
package app.ui.base3

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import app.crypto.aes.AppContext
import app.common.util.worker.ApplicationHolder

abstract class BaseApplication : Application() {

    /**
     * The value is created on the first access of component, which happens in attachBaseContext
     * after MultiDex.install, so createComponent runs before onCreate.
     */
    private val componentLazy: AppStartup by lazy {
        createComponent()
    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppContext.init(this) // the app-wide context holder, asked for the process name during start-up
        ApplicationHolder.application = this // the same for AppUtils.getContext()
        MultiDex.install(this)
        component.init(base)

    }


    val component: AppStartup
        get() = componentLazy

    abstract fun createComponent(): AppStartup


    override fun onCreate() {
        super.onCreate()
        component.initRxHandling()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        component.startTracking()
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated processes, not on production devices, so
        // stopTracking may never run there.
        component.stopTracking()
    }

    override fun onTrimMemory(level: Int) {  //一个和 onLowMemory 差不太多的操作
        super.onTrimMemory(level)
        component.onTrimMemory(level)
    }

}
