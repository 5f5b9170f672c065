/*
 * Prepares key-value storage when the app attaches. In the main process it initializes MMKV if
 * needed, then installs a KvStorage as the default preference store. In other processes it does
 * nothing, and the remaining lifecycle hooks are empty.
 */
package app.storage

import android.app.Application
import android.content.Context
import app.plugin.loader.AppLifecycleCallback
import app.plugin.loader.lifecycle.callback.LoaderPriority
import app.settings.prefs.PreferenceStoreImpl
import app.crypto.aes.AppContext
import com.tencent.mmkv.MMKV

class StorageInitializer : AppLifecycleCallback {

    override fun getPriority(): Int = LoaderPriority.Normal.priority()

    override fun onAttach(application: Application, context: Context, isMainProcess: Boolean) {
        // Other processes get no store from this callback.
        if (!isMainProcess) return
        // MMKV has no root directory until it has been initialized.
        val rootDir = MMKV.getRootDir()
        // An existing root directory means MMKV is already initialized, so it is not initialized
        // twice.
        if (rootDir.isNullOrEmpty()) {
            MMKV.initialize(AppContext.instance.getContext())
        }
        // Runs after initialization, so KvStorage's lazy MMKV open finds MMKV ready.
        PreferenceStoreImpl.default.setStore(KvStorage())
    }

    override fun onInit(application: Application) { }
    override fun onTerminate(application: Application) { }
    override fun onCreate(application: Application, isMainProcess: Boolean) { }
    override fun onTrimMemory(application: Application, level: Int) { }
}
