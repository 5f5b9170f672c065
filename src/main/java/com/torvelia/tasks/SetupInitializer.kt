package com.torvelia.tasks

import android.app.Application
import android.content.Context
import ads.controller.AdDelegateImpl
import ads.controller.AppHolder
import app.ads.internal.AdManager
import app.plugin.loader.AppLifecycleCallback

class SetupInitializer : AppLifecycleCallback {
  override fun onCreate(
    application: Application,
    isMainProcess: Boolean,
  ) {
    AppHolder.init(application)
    AdManager.getInstanceLazy().setDelegate(AdDelegateImpl())
    ad.overlay.AdManager.getInstance().applicationOnCreate(application)
  }

  override fun onTrimMemory(
    application: Application,
    level: Int,
  ) {
  }

  override fun onInit(application: Application) {}

  override fun onTerminate(application: Application) {}

  override fun onAttach(
    application: Application,
    activity: Context,
    isFirstLaunch: Boolean,
  ) {}

  override fun getPriority(): Int = 1
}
