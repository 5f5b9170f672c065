/*
 * A lifecycle callback with priority 1 that acts only on application creation, and there only in
 * the main process, where it initializes LaunchManager with the application; every other callback
 * it overrides does nothing.
 */
package com.welrovan.startup.init

import android.app.Application
import android.content.Context
import app.plugin.loader.AppLifecycleCallback
import app.binding4.BindingMarker
import app.activity.LaunchManager

class AppInitializer : AppLifecycleCallback, BindingMarker {

    override fun getPriority(): Int = 1

    override fun onTrimMemory(application: Application, androidVersion: Int) {
    }

    override fun onCreate(application: Application, isInMainProcess: Boolean) {
        if (!isInMainProcess) {
            return
        }
        LaunchManager.getInstance().init(application)
    }

    override fun onAttach(application: Application, context: Context, isInMainProcess: Boolean) {
    }

    override fun onInit(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }
}
