package com.talmetec.bridge

import android.app.Application
import android.content.Context
import android.text.TextUtils
import app.assets.config.ChannelUtils
import app.assets.config.DeviceUtil
import app.assets.common.storage.kv.KeyValueStore
import app.codec.strings.core.impl.decodeString
import app.activity.stack.AppManager
import app.ads.cache2.AppConfig
import app.platform.PlatformService
import app.binding2.WallpaperHelper
import app.http.log.LogManager
import app.ui.base3.BaseApplication
import app.identity.source.ContextOwner
import app.network.http.client.HttpSettings
import app.web.support.LaunchInterceptor
import app.core.ContextKeyCallable
import app.core.RxConfig
import app.core.Span
import app.info.AppInfo
import app.base.core.application.startup.AppStartup
import app.binding.state.AnalyticsTracker
import app.binding.state.CacheMarker
import app.ui.base3.AppContextHolder
import app.settings.remote.store.values.RemoteSettings
import com.natives.codec.strings.NativeStringDecoder

class MainApplication : BaseApplication {
    constructor() : super()

    public override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }

    override fun createComponent(): app.ui.base3.AppStartup {
        return Delegate(this)
    }
    inner class Delegate(application: Application) : AppStartup(application) {
        override fun onStarted(processName: String, bSamePackage: Boolean) {
            RemoteSettings.cachedValue = KeyValueStore.getDefault().getString(NativeStringDecoder.decodeString(byteArrayOf(),177))
            HttpSettings.Defaults.storedValue = KeyValueStore.getDefault().getString(NativeStringDecoder.decodeString(byteArrayOf(),65))
            super.onStarted(processName, bSamePackage)
            if (!bSamePackage) {
                if (WallpaperHelper.isWallpaperActive(this@MainApplication)) {
                    AnalyticsTracker.sendMessage(decodeString(byteArrayOf(),213))
                }else{
                    AnalyticsTracker.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(),106))
                }
                AppManager.init(false,this@MainApplication)
                AppConfig.getInstance()
                    .setDebug(CacheMarker.isCacheActive())
                    .setEnabled(true)
                    .addIgnoredPath(decodeString(byteArrayOf(),56))
                    .addIgnoredPath(decodeString(byteArrayOf(),11))
                    .addIgnoredPath(decodeString(byteArrayOf(),97))
                    .addIgnoredPath(decodeString(byteArrayOf(),126))
                    .setVerbose(true)
                    .putTimeout(NativeStringDecoder.decodeString(byteArrayOf(),73),10*1000L)
                    .putTimeout(NativeStringDecoder.decodeString(byteArrayOf(),225),40*1000L)
            }
        }

        override fun getSettings(): RxConfig {
            return RxConfig(false,
                Span(1, 1),
                { Unit::class.java },
                retained = false,
                keyProvider = ContextKeyCallable(effectiveApplication))
        }

        override fun getRouteProvider(): LaunchInterceptor {
            LogManager.logTrace(decodeString(byteArrayOf(),27))
            return PlatformService()
        }

        override fun createConfig(): AppInfo {
            return AppContextHolder.getProvider().getAppInfo()
        }

        override fun init(context: Context?) {
            super.init(context)
        }

        fun getLabel(): String {
            return decodeString(byteArrayOf(),175)
        }

        override fun getProcessName(): String {
            var processName: String = ContextOwner.getInstance().resolve(this@MainApplication)
            if (processName == "") {
                processName = DeviceUtil.getMetaDataString(this@MainApplication, decodeString(byteArrayOf(),208))
                if(TextUtils.isEmpty(processName)){
                    processName = DeviceUtil.getMetaDataString(this@MainApplication, ChannelUtils.prefixChannel(
                        NativeStringDecoder.decodeString(byteArrayOf(),183)))
                }
            }
            return processName
        }
    }
}
