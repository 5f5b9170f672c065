/*
 * Registers at normal loader priority and, when the application attaches, gives the shared
 * SocketClient a new StatsReporter; the other lifecycle hooks do nothing.
 */
package com.cyvano.hzg

import android.app.Application
import android.content.Context
import app.plugin.loader.AppLifecycleCallback
import app.plugin.loader.lifecycle.callback.LoaderPriority
import app.network.SocketClient
import app.stats2.StatsReporter

class ModuleInitTask : AppLifecycleCallback {

    override fun getPriority(): Int {
        return LoaderPriority.Normal.priority()
    }

    override fun onAttach(application: Application, context: Context, isMainProcess: Boolean) {
        // Non-main processes return early, so only the main process sets the reporter.
        if (!isMainProcess) {
            return
        }
        SocketClient.getInstance().setReporter(StatsReporter())
    }

    override fun onInit(application: Application) {

    }

    override fun onTerminate(application: Application) {

    }

    override fun onCreate(application: Application, isActive: Boolean) {

    }

    override fun onTrimMemory(application: Application, level: Int) {

    }
}
