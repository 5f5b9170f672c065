/*
 * A lifecycle callback whose only work is to register six entry objects with WidgetRegistry during
 * synchronous module initialization. Its other lifecycle hooks are empty, and it reports a
 * priority of 1.
 */
package app.init.module

import android.app.Application
import android.content.Context
import app.binding.main.WidgetRegistry
import app.plugin.loader.AppLifecycleCallback
import com.components.ComponentEntry
import com.quararo.AppEntryFour
import com.quararo.common.AppEntryFive
import com.dorremex.services.ModuleEntry
import com.talmetec.PluginInfo
import com.widgets.WidgetEntry

class ModuleInitializer : AppLifecycleCallback {
    override fun onCreate(app: Application) {
    }

    override fun onLoad(application: Application) {

    }

    override fun onStart(application: Application, processId: Int) {
    }

    override fun getPriority(): Int {
        return 1
    }

    override fun initModules(application: Application, isSync: Boolean) {
        // Asynchronous calls register nothing. Each register call returns the object that the next
        // call chains on, so entries are registered in the listed order, once for each synchronous
        // call.
        if (!isSync) return
        WidgetRegistry
            .register(AppEntryFour())
            .register(WidgetEntry())
            .register(ModuleEntry())
            .register(AppEntryFive())

            .register(ComponentEntry())
            .register(PluginInfo())
    }

    override fun onAttach(
        application: Application,
        base: Context,
        isAsyncInit: Boolean
    ) {
    }
}
