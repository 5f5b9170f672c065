package com.welrovan.startup.init

import android.app.Application
import android.content.Context
import app.plugin.loader.AppLifecycleCallback
import app.binding4.BindingMarker
import app.activity.LaunchManager

class AppInitializer : AppLifecycleCallback, BindingMarker {

    override val priority: Int
        get() = 1

    override fun onAttach(application: Application, androidVersion: Int) {
    }

    override fun onPreInit(application: Application, isInMainProcess: Boolean) {
        if (!isInMainProcess) {
            return
        }
        LaunchManager.getInstance().init(application)
    }

    override fun onBind(application: Application, context: Context, isInMainProcess: Boolean) {
    }

    override fun onCreate(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }
}
