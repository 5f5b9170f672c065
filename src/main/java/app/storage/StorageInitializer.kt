package app.storage

import android.app.Application
import android.content.Context
import app.core.base.lifecycle.callback.AdListener
import app.plugin.loader.AppLifecycleCallback
import app.settings.prefs.PreferenceStoreImpl
import app.crypto.aes.AppContext
import com.tencent.mmkv.MMKV

class StorageInitializer : AppLifecycleCallback {

    override fun getPriority(): Int = AdListener.StringUtil.defaultPriority()

    override fun onAppCreate(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        // MMKV has no root directory until it has been initialized.
        val rootDir = MMKV.getRootDir()
        if (rootDir.isNullOrEmpty()) {
            MMKV.initialize(AppContext.instance.getContext())
        }
        PreferenceStoreImpl.getInstance().setStore(KvStorage())
    }

    override fun onAppStart(application: Application) { }
    override fun onAppStop(application: Application) { }
    override fun onForegroundChanged(application: Application, isForeground: Boolean) { }
    override fun onTrimMemory(application: Application, level: Int) { }
}
