/*
 * Tracks whether this app's live wallpaper is the current system wallpaper, helps the user set it,
 * and exposes three Boolean LiveData states for it. initialize must run before getContext.
 * openWallpaperPicker clears the set and pending states, opens the system picker and waits up to 5
 * seconds for a pending value. dispatchActiveState supplies that pending value, while
 * refreshWallpaperState writes the final set state and clears pending and visible.
 * openWallpaperPicker assigns LiveData values directly, so its callers must be on the main thread.
 */
package app.binding2

import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.codec.strings.decodeString
import app.http.log.LogManager
import app.service.impl.ServiceLocator
import app.ui.support.AppScopes
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder
import com.oooo.OOoO.O.LiveWallpaperService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.platform.feature.flags.FeatureFlags

object WallpaperHelper {

    /**
     * Guards initialize so only the first call stores an Application; later calls with other
     * contexts are ignored.
     */
    private val initialized = AtomicBoolean(false)
    private var application: Application? = null
    private var liveWallpaperSet = MutableLiveData<Boolean>()
    private var liveWallpaperPending = MutableLiveData<Boolean>()
    private var liveWallpaperVisible = MutableLiveData<Boolean>()
    /**
     * SupervisorJob keeps one failed delayed task from cancelling the others; the scope is never
     * cancelled, so its tasks outlive whatever started them.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Each read returns whichever instance the field holds now; resetLiveData swaps the set and
     * pending instances, so an observer attached before that call stays on the old one.
     */
    val liveWallpaperSetState: LiveData<Boolean>
        get() = liveWallpaperSet
    val liveWallpaperVisibleState: LiveData<Boolean>
        get() = liveWallpaperVisible
    val liveWallpaperPendingState: LiveData<Boolean>
        get() = liveWallpaperPending

    private val logger: LogManager.TaggedLogger
        get() = LogManager.getLogger(decodeString(byteArrayOf(), 143))

    fun initialize(context: Context) {
        if (initialized.compareAndSet(false, true)) {
            // A non-Application context falls back to its applicationContext, and the cast throws
            // if that is not an Application either.
            application = context as? Application
                ?: context.applicationContext as Application
        }
    }

    /**
     * Throws NullPointerException until initialize has stored an Application.
     */
    fun getContext(): Context = application!!

    fun isInitialized(): Boolean = initialized.get()

    fun isWallpaperActive(context: Context): Boolean {
        val wallpaperInfo = WallpaperManager.getInstance(context.applicationContext).wallpaperInfo
        // wallpaperInfo is null for a static wallpaper, so the comparison yields false instead of
        // throwing.
        return wallpaperInfo?.packageName == context.packageName
    }

    fun startWallpaperSetup(context: Context) {
        if (!FeatureFlags.isSupported()) {
            logger.info(decodeString(byteArrayOf(), 9))
            return
        }
        if (isWallpaperActive(context)) {
            logger.info(NativeStringDecoder.decryptString(byteArrayOf(), 247))
            return
        }
        logger.info(NativeStringDecoder.decryptString(byteArrayOf(), 164))
        ServiceLocator.instance.navigationService?.navigateTo(context, LiveWallpaperService::class.java.name)

        // Navigate once more after a delay
        scope.launch {
            // Fires after 5000 ms whether or not the first navigation worked, and keeps the passed
            // context referenced until then.
            delay(5000)
            ServiceLocator.instance.navigationService?.navigateTo(context, LiveWallpaperService::class.java.name)
        }
    }

    fun resetLiveData() {
        liveWallpaperSet = MutableLiveData<Boolean>()
        liveWallpaperPending = MutableLiveData<Boolean>()
    }

    fun openWallpaperPicker(
        context: Context
    ) {
        if (isWallpaperActive(context)) {
            logger.info(decodeString(byteArrayOf(), 35))
            liveWallpaperSet.value = true
            CommonUtils.reportDecodedMap(byteArrayOf(), 52, decodeString(byteArrayOf(), 35), decodeString(byteArrayOf(), 227))
            return
        }

        // Fresh instances start with no value, so the timeout below only reacts to a pending value
        // written after this point.
        resetLiveData()
        val intent = Intent(decodeString(byteArrayOf(), 142)).apply {
            putExtra(
                decodeString(byteArrayOf(), 66),
                ComponentName(context.packageName, LiveWallpaperService::class.java.name)
            )
        }
        if (context is Application) {
            // Starting an activity from a non-activity context needs a new task, otherwise
            // startActivity throws.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            liveWallpaperSet.value = false
            logger.error(NativeStringDecoder.decryptString(byteArrayOf(), 3) + e.message)
        }


        // Treat a missing pending-state update within the timeout as failure
        scope.launch {
            // This wait also runs when startActivity failed. first() returns once the fresh
            // pending LiveData gets any value, for example dispatchActiveState setting true after
            // 2 s; with no value by 5000 ms the block yields null.
            val result = withTimeoutOrNull(5000) {
                val s = liveWallpaperPending.asFlow().first()
                logger.info(decodeString(byteArrayOf(), 225) + s)
                s
            }
            if (result == null) {
                logger.info(decodeString(byteArrayOf(), 208))
                // postValue is used because this coroutine runs on an IO thread, where direct
                // assignment is not allowed.
                liveWallpaperSet.postValue(false)
            }
        }
    }

    fun refreshWallpaperState(context: Context) {
        val isActive = isWallpaperActive(context)
        if (isActive) {
            CommonUtils.reportDecodedMap(byteArrayOf(), 202, NativeStringDecoder.decryptString(byteArrayOf(), 40), decodeString(byteArrayOf(), 220))
        } else {
            CommonUtils.reportDecodedMap(byteArrayOf(), 27, NativeStringDecoder.decryptString(byteArrayOf(), 99), decodeString(byteArrayOf(), 35))
        }
        logger.info(decodeString(byteArrayOf(), 203) + isActive + "]")

        // The values are assigned later on the main dispatcher, so observers may see them only
        // after this method returns.
        MainScope().launch {
            liveWallpaperSet.value = isActive
            liveWallpaperPending.value = false
            liveWallpaperVisible.value = false
        }

    }



    /**
     * The stored value equals visible and isActive combined: (true, true) gives true, (true,
     * false) gives false, and (false, either) gives false.
     */
    fun setVisibleState(visible: Boolean, isActive: Boolean) {
        AppScopes.mainScope.launch {
            if (!visible) {
                liveWallpaperVisible.value = false
            } else {
                liveWallpaperVisible.value = isActive
            }
        }
    }

    fun dispatchActiveState(isActive: Boolean) {

        MainScope().launch {
            // Setting pending completes the 5-second wait in openWallpaperPicker, so that timeout
            // does not post false to the set state.
            liveWallpaperPending.value = true
            liveWallpaperVisible.value = isActive
        }
    }


}
