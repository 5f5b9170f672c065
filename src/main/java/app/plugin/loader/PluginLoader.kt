/*
 * Loads app lifecycle callback modules by reflection and forwards Application lifecycle events to
 * them. dispatchAttach must run first, because it builds the module list and stores it in the
 * shared modules field. It takes class names from a fixed list, or from manifest meta-data when
 * that list is null or empty. The other dispatch methods loop over that field and do nothing while
 * it is null. Modules get each event in descending priority order, and create and attach also pass
 * whether the current process is the main process.
 */
package app.plugin.loader

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import app.binding4.BindingMarker
import app.binding4.PermissionRules
import app.codec.strings.decodeString
import app.crypto.aes.ProcessUtils
import app.imageloader.log.LogUtils
import app.util.helpers.CommonUtils
import com.app.main.R
import com.natives.codec.strings.NativeStringDecoder

class PluginLoader {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get share one
         * instance.
         */
        private val instance by lazy { PluginLoader() }

        @JvmField
        val TAG: String = decodeString(byteArrayOf(), 170)

        fun get(): PluginLoader = instance
    }

    /**
     * Null until dispatchAttach runs; each dispatchAttach call replaces it, so repeated attaches
     * reload and re-instantiate every module.
     */
    private var modules: List<AppLifecycleCallback>? = null


    /**
     * The main-process flag is computed once per call and passed to every module, after a log
     * entry naming that module.
     */
    fun dispatchCreate(application: Application) {
        val isMainProcess = ProcessUtils.isMainProcess(application)
        modules?.forEach {
            val tag = decodeString(byteArrayOf(), 197)
            val builder = StringBuilder()
            CommonUtils.appendDecodedBoolVoid(byteArrayOf(), 30, builder, isMainProcess)
            LogUtils.TaggedLogger.info(
                tag,
                builder
                    .append(NativeStringDecoder.decodeString(byteArrayOf(), 247))
                    .append(it)
                    .toString(),
            )
            it.onCreate(application, isMainProcess)
        }
    }

    fun dispatchInit(application: Application) {
        modules?.forEach {
            it.onInit(application)
        }
    }

    fun dispatchAttach(
        application: Application,
        base: Context,
        process: String,
    ) {
        // Loading happens here rather than in the constructor, so attach must come before the
        // create, init, terminate and trim dispatches.
        modules = loadModules(base, process)
        val isMainProcess = ProcessUtils.isMainProcess(application)
        modules?.forEach {
            val tag = decodeString(byteArrayOf(), 75)
            val builder = StringBuilder()
            CommonUtils.appendDecodedBoolVoid(byteArrayOf(), 221, builder, isMainProcess)
            LogUtils.TaggedLogger.info(
                tag,
                builder
                    .append(NativeStringDecoder.decodeString(byteArrayOf(), 113))
                    .append(it)
                    .toString(),
            )
            it.onAttach(application, base, isMainProcess)
        }
    }

    fun dispatchTerminate(application: Application) {
        modules?.forEach {
            it.onTerminate(application)
        }
    }

    fun dispatchTrimMemory(
        application: Application,
        level: Int,
    ) {
        modules?.forEach {
            it.onTrimMemory(application, level)
        }
    }

    /**
     * Returns null when no name source yields a list; otherwise returns a list, which may be
     * empty.
     */
    private fun loadModules(
        base: Context,
        process: String,
    ): List<AppLifecycleCallback>? {
        var loaded: MutableList<AppLifecycleCallback>? = null
        try {
            val defaultModuleClasses = getDefaultModuleClasses(base)
            
            val classNames = defaultModuleClasses
            
            // isNullOrEmpty means an empty default list also falls through to the meta-data
            // lookup.
            val moduleNames = if (!classNames.isNullOrEmpty()) {
                classNames 
            } else {
                readModuleNames(base) 
            }
            
            if (moduleNames == null) {
                LogUtils.TaggedLogger.info(decodeString(byteArrayOf(), 224), decodeString(byteArrayOf(), 85))
                return null
            }
            
            loaded = ArrayList()
            // Each name is tried as a BindingMarker first; both probes run the class's no-arg
            // constructor, so one class can be constructed twice.
            for (name in moduleNames) {
                // 先尝试实例化为BindingMarker
                val initializer = instantiateInitializer(name)
                // 如果是BindingMarker实例，并且需要权限请求，则跳过该模块
                if (initializer != null && PermissionRules.instance.needsPermissionRequest(base, process)) {
                    // The skip depends on PermissionRules for this base context and process name,
                    // and applies only to names that produced a BindingMarker.
                    LogUtils.TaggedLogger.info(NativeStringDecoder.decodeString(byteArrayOf(), 218), decodeString(byteArrayOf(), 255) + name)
                    continue
                }
                
                // 否则，继续实例化Module
                val module = instantiateModule(name)
                // Names that fail to load, are not callbacks, or lack a no-arg constructor give
                // null and are dropped, leaving only a stack trace.
                if (module != null) {
                    loaded.add(module)
                }
            }
            // sortedByDescending is stable: priorities 1, 5, 5 become 5, 5, 1, with the two 5s
            // kept in load order.
            return if (loaded.isNotEmpty()) loaded.sortedByDescending { it.priority } else loaded
                
        } catch (e: Exception) {
            // An exception mid-loop leaves loaded holding the modules added so far, and that
            // partial list is returned unsorted.
            e.printStackTrace()
        }
        return loaded
    }

    private fun instantiateModule(className: String): AppLifecycleCallback? {
        return try {
            // Class.forName initializes the class; only Exception subclasses are caught, so Errors
            // raised while linking or initializing propagate to the caller.
            val clazz = Class.forName(className)
            if (AppLifecycleCallback::class.java.isAssignableFrom(clazz)) {
                // The as? cast is a second guard; the assignability check already ensures it
                // succeeds.
                clazz.getDeclaredConstructor().newInstance() as? AppLifecycleCallback
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun instantiateInitializer(className: String): BindingMarker? {
        return try {
            val clazz = Class.forName(className)
            if (BindingMarker::class.java.isAssignableFrom(clazz)) {
                clazz.getDeclaredConstructor().newInstance() as? BindingMarker
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun readModuleNames(base: Context): MutableList<String>? {
        var moduleNames: MutableList<String>? = null
        try {
            val appInfo = base.packageManager.getApplicationInfo(
                base.packageName,
                PackageManager.GET_META_DATA,
            )
            val metaData = appInfo.metaData
            if (metaData == null) {
                LogUtils.TaggedLogger.info(
                    decodeString(byteArrayOf(), 61),
                    NativeStringDecoder.decodeString(byteArrayOf(), 61),
                )
                moduleNames = null
            } else {
                // Meta-data entries whose value, as a string, equals this resource count as
                // modules, and the entry's key itself is the class name.
                val musKey = base.getString(R.string.module_marker)
                moduleNames = mutableListOf()
                val keys = metaData.keySet()
                // 值等于标记字符串的meta-data键即为模块类名
                for (key in keys) {
                    // Entries with a null value are compared as an empty string.
                    val value = metaData.get(key)?.toString() ?: ""
                    if (value == musKey) {
                        moduleNames.add(key)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure after the list is created returns the names gathered so far; a failure
            // before it returns null.
            e.printStackTrace()
        }
        return moduleNames
    }

    /**
     * Returns a new non-null list in fixed insertion order, which becomes the load order before
     * the priority sort.
     */
    private fun getDefaultModuleClasses(base: Context): List<String>? {
        // By name: a module that is not in the build is skipped when it can't be loaded.
        val remoteModules = mutableListOf<String>()
        remoteModules.add("app.startup.StartupInitializer")
        remoteModules.add("com.garlalia.app.StartupInitializer")
        remoteModules.add("app.init.module.ModuleInitializer")
        remoteModules.add("app.logging2.XlogInitializer")
        remoteModules.add("app.storage.StorageInitializer")
        remoteModules.add("com.torvelia.tasks.SetupInitializer")
        remoteModules.add("com.welrovan.startup.init.AppInitializer")
        remoteModules.add("com.torvelia.init.ConfigInitializer")
        remoteModules.add("app.image.load.bridge.ImageLoaderInitializer")
        remoteModules.add("com.cyvano.hzg.ModuleInitTask")
        remoteModules.add("app.activity.tracker.ChargeManager")
        return remoteModules
    }
}
