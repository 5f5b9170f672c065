/*
 * Supplies app-wide objects built from the AppStartup and ForegroundChecker passed in at
 * construction. Context and application both read component.effectiveApplication on every access,
 * and foregroundConfig and settings both return the same config. The factory methods create new
 * objects on each call: a main-looper Handler, a default Gson that is also stored in GsonHolder,
 * and a Glide RequestManager.
 */
package app.di

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.databinding.util.ThreadHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import app.ui.base3.AppStartup
import app.ui.base3.ForegroundChecker
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import core.json.holder.GsonHolder

class AppModule(
    val component: AppStartup,
    private val config: ForegroundChecker,
) {

    val context: Context
        get() = component.effectiveApplication

    val rootComponent: AppStartup
        get() = component

    val application: Application
        get() = component.effectiveApplication

    val handlerThread: HandlerThread
        get() = ThreadHolder.instance.handlerThread

    fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    val foregroundConfig: ForegroundChecker
        get() = config



    val settings: ForegroundChecker
        get() = config

    fun createGson(): Gson {
        // Each call builds a fresh default Gson, so the identity check below always passes and
        // GsonHolder.gson is replaced by the newest instance.
        val gson = GsonBuilder().create()
        if (GsonHolder.gson !== gson) {
            GsonHolder.gson = gson
        }
        return gson
    }
    
    // The image loader's request manager for the application (the tree's renamed copy of it is absent).
    fun createAppConfig(application: Application): RequestManager {
        return Glide.with(application)
    }
}
