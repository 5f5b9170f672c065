package app.router

import android.app.Application
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's router: one facade over ARouter. Pages are opened by their route path
 * (`build(path)...navigation()`); the app's route table ([RouteTable]) is loaded once
 * the router is initialised.
 */
class RouteProvider private constructor() {

    fun build(path: String): Postcard {
        ensureInit()
        return ARouter.getInstance().build(path)
    }

    fun build(uri: Uri): Postcard {
        ensureInit()
        return ARouter.getInstance().build(uri)
    }

    fun <T> navigation(service: Class<out T>): T? {
        ensureInit()
        return ARouter.getInstance().navigation(service)
    }

    fun inject(target: Any) {
        ensureInit()
        ARouter.getInstance().inject(target)
    }

    companion object {
        @Volatile
        @JvmStatic
        var initialized: Boolean = false

        @JvmStatic
        var logger: ILogger? = null

        @get:JvmName("instanceValue")
        val instance: RouteProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RouteProvider() }

        @JvmStatic
        fun getInstance(): RouteProvider = instance

        @JvmStatic
        fun getRouter(): RouteProvider = instance

        /** Initialises ARouter with the application (once) and loads the app's route table. */
        @JvmStatic
        @Synchronized
        fun init(application: Application) {
            if (!initialized) {
                RouterCore.application = application
                RouterInit.init(application, RouterCore.threadPool)
                RouterCore.ready = true
                initialized = true
            }
        }

        private fun ensureInit() {
            if (!initialized) {
                val app = RouterCore.application ?: currentApplication()
                    ?: throw IllegalStateException("router used before the application started")
                init(app)
            }
        }

        private fun currentApplication(): Application? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        } catch (e: Exception) {
            null
        }
    }
}
