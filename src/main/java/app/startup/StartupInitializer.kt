package app.startup

import android.app.Application
import android.content.Context
import app.plugin.loader.AppLifecycleCallback
import app.plugin.loader.lifecycle.callback.LoaderPriority

/** The start module of [AppBootstrap]: hands it the application's attach and create. */
class StartupInitializer : AppLifecycleCallback {

    override fun getPriority(): Int = LoaderPriority.Low.priority()

    override fun onAttach(application: Application, base: Context, isMainProcess: Boolean) {
        AppBootstrap.instance.initWithContext(application, base)
    }

    override fun onCreate(application: Application, isMainProcess: Boolean) {
        AppBootstrap.instance.onAppCreate(application)
    }
}
