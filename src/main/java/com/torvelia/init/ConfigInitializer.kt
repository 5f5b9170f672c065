package com.torvelia.init

import android.app.Application
import android.content.Context
import app.ads.bridge.SdkManager
import app.binding.provider.DrawableProvider
import app.binding2.WallpaperHelper
import app.codec.strings.decodeString
import app.intent.launcher.RouteHelper
import app.databinding.util.MetaDataReader
import app.plugin.loader.AppLifecycleCallback
import app.startup.AppBootstrap
import app.ui.wpp.window.floating.popup.WallpaperPopupItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.natives.codec.strings.NativeStringDecoder

class ConfigInitializer : AppLifecycleCallback {
  override fun onCreate(
    application: Application,
    isMainProcess: Boolean,
  ) {
    if (!isMainProcess) return

    WallpaperHelper.initialize(application)

    val bootRef =
      RouteHelper.navigate(
        decodeString(byteArrayOf(), 173),
      ) as DrawableProvider?
    bootRef?.let { cfgProvider ->
      val savedContent =
        MetaDataReader.getMetaData(WallpaperHelper.getContext(), NativeStringDecoder.decodeString(byteArrayOf(), 19), decodeString(byteArrayOf(), 252))
          ?: NativeStringDecoder.decodeString(byteArrayOf(), 177)
      val cfg = cfgProvider.getIconDrawable()
      WallpaperPopupItem.configure(WallpaperPopupItem.Type.PRIMARY, cfg, savedContent)
    }

    AppBootstrap.instance.consentLiveData().observeForever {
      onSessionChanged()
    }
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

  companion object {
    private val tagName = decodeString(byteArrayOf(), 3)

    private fun onSessionChanged() {
      SdkManager.getInstance().setVariant(0)

      if (SdkManager.getInstance().isReady()) {
        SdkManager.getInstance().registerListener { key, code -> restoreCachedItems(key, code) }
      }
    }

    // Adds the stored items once the SDK reports a zero status: a JSON list first, a single value otherwise.
    private fun restoreCachedItems(
      key: String,
      slotPosition: Int,
    ) {
      if (slotPosition == 0) {
        val cached = SdkManager.getInstance().resolveValue(decodeString(byteArrayOf(), 182))
        if (cached.length > 0) {
          val targetType = object : TypeToken<List<String>>() {}.type
          val list: List<String> = Gson().fromJson(cached, targetType)
          for (item in list.toMutableList()) {
            WallpaperPopupItem.addItem(WallpaperHelper.getContext(), WallpaperPopupItem.Type.PRIMARY, item)
          }
        } else {
          val legacy = SdkManager.getInstance().resolveValue(decodeString(byteArrayOf(), 48))
          if (legacy.length > 0) {
            WallpaperPopupItem.addItem(WallpaperHelper.getContext(), WallpaperPopupItem.Type.PRIMARY, legacy)
          }
        }
      }
    }
  }
}
