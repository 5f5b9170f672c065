/*
 * Runs a short hand-off screen built around the launching intent. onCreate records attribution and
 * stores the title and content extras, then in lifecycleScope may suspend in awaitWallpaperSet
 * before calling startFlow. startFlow needs a module id, picks a random enabled module other than
 * source, and passes AppLauncher.navigate three callbacks: add a shortcut for that module, finish,
 * or route elsewhere and finish. The lazy extras are read on first use and shared by every step,
 * so the order is onCreate, then the optional wallpaper wait, then startFlow.
 */
package com.app.share.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Icon
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.activity.stack.AppManager
import app.binding.state.AnalyticsTracker
import app.codec.builder.appendDecodedStringVoid
import app.codec.strings.decodeString
import app.common.coroutine.runCatchingOn
import app.display.MmkvStore
import app.binding2.WallpaperHelper
import app.http.log.LogManager
import app.image.loader.ImageLoader
import app.intent.router.AppLauncher
import app.analytics.intent.IntentTracker
import app.launch.model.LaunchConfig
import app.router.RouteProvider
import app.service.impl.ServiceLocator
import app.core.shortcut.ShortcutHelper
import com.natives.codec.strings.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Reads its launch extras, optionally waits for the live wallpaper flow,
 * then hands over to [AppLauncher] and adds a shortcut for a random feature.
 */
class ShareActivity : AppCompatActivity() {

    companion object {
        @JvmField val TITLE_KEY       = decodeString(byteArrayOf(), 236)
        @JvmField val SCHEME_KEY      = NativeStringDecoder.decodeString(byteArrayOf(), 9)
        @JvmField val ID_KEY          = decodeString(byteArrayOf(), 20)
        @JvmField val PATH_KEY        = NativeStringDecoder.decodeString(byteArrayOf(), 70)
        @JvmField val TAG_KEY         = NativeStringDecoder.decodeString(byteArrayOf(), 227)
        @JvmField val NAME_KEY        = NativeStringDecoder.decodeString(byteArrayOf(), 239)
        @JvmField val USER_ID_KEY     = NativeStringDecoder.decodeString(byteArrayOf(), 61)
        @JvmField val ROUTE_KEY       = NativeStringDecoder.decodeString(byteArrayOf(), 24)
    }

    // ── Lazy extras, read once ────────────────────────────────────────

    private val source    by lazy { intent.getStringExtra(NativeStringDecoder.decodeString(byteArrayOf(), 157)) ?: "" }
    /**
     * Public, unlike the other extras, and false when the extra is absent; when true,
     * addFeatureShortcut returns before doing any work.
     */
    val isStandalone by lazy { intent.getBooleanExtra(decodeString(byteArrayOf(), 67), false) }
    private val title     by lazy { intent.getStringExtra(NativeStringDecoder.decodeString(byteArrayOf(), 239)) ?: "" }
    private val content   by lazy { intent.getStringExtra(NativeStringDecoder.decodeString(byteArrayOf(), 20)) ?: "" }
    /**
     * launchKind and launchTarget stay nullable, while source, title and content fall back to an
     * empty string; startFlow maps null to an empty string only at the navigate call, and onCreate
     * tests launchKind for null or empty itself.
     */
    private val launchKind by lazy { intent.getStringExtra(decodeString(byteArrayOf(), 139)) }
    private val launchTarget by lazy { intent.getStringExtra(NativeStringDecoder.decodeString(byteArrayOf(), 218)) }

    /** Named logger for this activity's events. */
    private val logger get() = LogManager.getLogger(decodeString(byteArrayOf(), 57))

    // ── Core flow ─────────────────────────────────────────────────────

    /**
     * Loads the feature's image, then creates a shortcut for the feature
     * under [modId] and logs whether that worked.
     * Does nothing in standalone mode.
     */
    private suspend fun addFeatureShortcut(modId: String, feature: LaunchConfig) {
        // Checked before the image load, so standalone mode does no IO work at all.
        if (isStandalone) return

        // Load the feature image off the main thread
        val wallpaper: Bitmap = withContext(Dispatchers.IO) {
            // submit().get() blocks until the bitmap is ready, which is why it runs on
            // Dispatchers.IO; if get() throws, the exception leaves this function before any
            // shortcut or event.
            ImageLoader.with(this@ShareActivity)
                .asBitmap()
                .load(feature.path)
                .submit()
                .get()
        }

        // Shortcut creation and analytics run on the main dispatcher after the bitmap is loaded.
        withContext(Dispatchers.Main) {
            // An empty feature.content is replaced by a fallback label, so the shortcut never gets
            // a blank label.
            val description = feature.content.ifEmpty { NativeStringDecoder.decodeString(byteArrayOf(), 37) }

            // Create a shortcut that opens the feature
            val didCreateShortcut = ShortcutHelper.updateShortcuts(
                context        = this@ShareActivity,
                shortcutId     = modId,
                label          = description,
                icon           = Icon.createWithBitmap(wallpaper),
                intent         = feature.intent.apply {
                    // These extras put modId and the feature's keyValue on the intent the shortcut
                    // will fire.
                    putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 171), modId)
                    putExtra(decodeString(byteArrayOf(), 1), feature.keyValue)
                }
            )

            // Exactly one of the two events is logged: this failure event carries keyValue and two
            // fixed fields, and the success branch below logs a different event.
            if (!didCreateShortcut) AnalyticsTracker.logEvent(
                decodeString(byteArrayOf(), 37),
                mapOf(
                    decodeString(byteArrayOf(), 64) to feature.keyValue,
                    NativeStringDecoder.decodeString(byteArrayOf(), 144) to decodeString(byteArrayOf(), 140),
                    NativeStringDecoder.decodeString(byteArrayOf(), 129) to decodeString(byteArrayOf(), 233)
                )
            )
            if (didCreateShortcut) {
                AnalyticsTracker.logEvent(NativeStringDecoder.decodeString(byteArrayOf(), 209), mapOf(
                    decodeString(byteArrayOf(), 97) to feature.keyValue,
                    NativeStringDecoder.decodeString(byteArrayOf(), 61) to NativeStringDecoder.decodeString(byteArrayOf(), 195)
                ))
            }
            didCreateShortcut
        }
    }

    /**
     * Reads modId and modTag straight from the intent on each call instead of through the lazy
     * properties.
     */
    private fun startFlow() {
        val modId    = intent.getStringExtra(decodeString(byteArrayOf(), 47))
        val modTag   = intent.getStringExtra(decodeString(byteArrayOf(), 207))

        // StringBuilder appends a null launchKind or launchTarget as the text "null" and
        // isStandalone as true or false, so the log shows every launch value.
        logger.log(buildString {
            appendDecodedStringVoid(byteArrayOf(), 2, this, modId)
            append(NativeStringDecoder.decodeString(byteArrayOf(), 120)).append(source)
            append(decodeString(byteArrayOf(), 129)).append(launchKind)
            append(NativeStringDecoder.decodeString(byteArrayOf(), 222)).append(launchTarget)
            append(decodeString(byteArrayOf(), 101)).append(isStandalone)
        })

        // Nothing to show without a module id.
        if (modId.isNullOrEmpty()) { finish(); return }

        // Pick a random enabled module other than the current source.
        val randomFeature = ServiceLocator.instance.moduleService
            ?.getFragmentModules(this)
            ?.filter { it.keyValue != source }
            ?.filter { it.isEnabled }
            ?.randomOrNull()

        // randomFeature is null when moduleService is null or nothing survives the filters; for
        // example, with module A enabled, module B disabled and source equal to A's keyValue, the
        // list is empty and the first callback does nothing.
        AppLauncher.navigate(
            this,
            launchKind ?: "",
            launchTarget ?: "",
            modTag,
            { if (randomFeature != null) addFeatureShortcut(modId, randomFeature) },
            { finish() },
            {
                // The third callback routes to a fixed destination with one fixed string extra,
                // and finish() then closes this screen.
                RouteProvider.getInstance().build(decodeString(byteArrayOf(), 217))
                    .withString(NativeStringDecoder.decodeString(byteArrayOf(), 200), NativeStringDecoder.decodeString(byteArrayOf(), 35))
                    .navigation()
                finish()
            }
        )
    }

    /** Opens the live wallpaper flow and suspends until its state is reported. */
    suspend fun awaitWallpaperSet() {
        runCatchingOn(this) {
            // Suspends until the observer gets its first value; the coroutine resumes with result
            // == true, so both null and false give false.
            suspendCancellableCoroutine<Boolean> { impl ->
                MainScope().launch {
                    // The picker is opened before the observer is attached, and both run on the
                    // main thread through MainScope.
                    WallpaperHelper.openWallpaperPicker(this@ShareActivity)
                    WallpaperHelper.liveWallpaperSetState.observe(this@ShareActivity, object : Observer<Boolean?> {
                        override fun onChanged(result: Boolean?) {
                            result?.let {
                                if (it) AnalyticsTracker.sendMessage(decodeString(byteArrayOf(), 206))
                                else AnalyticsTracker.sendMessage(decodeString(byteArrayOf(), 49))
                                // Setup starts for both a true and a false result, and the
                                // observer is removed only after a non-null value.
                                WallpaperHelper.startWallpaperSetup(this@ShareActivity)
                                WallpaperHelper.liveWallpaperSetState.removeObserver(this)
                            }
                            impl.resume(result == true)
                        }
                    })
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this activity with AppManager as soon as it is created.
        AppManager.addActivity(this)
        // A new Intent is built for attribution instead of passing the launching intent; it holds
        // two fixed extras plus source.
        IntentTracker.trackAttribution(Intent().apply {
            putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 205), NativeStringDecoder.decodeString(byteArrayOf(), 227))
            putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 146), decodeString(byteArrayOf(), 255))
            putExtra(decodeString(byteArrayOf(), 251), source)
        }, "", source, "", "")
        logger.log(decodeString(byteArrayOf(), 82))
        (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.setBackgroundColor(
            Color.WHITE
        )

        // lifecycleScope cancels this block when the activity is destroyed, so startFlow does not
        // run if that happens during the wallpaper wait.
        lifecycleScope.launch {
            MmkvStore.apply {
                // title and content are stored before any branch, even when they are empty.
                putValue(decodeString(byteArrayOf(), 134), title)
                putValue(NativeStringDecoder.decodeString(byteArrayOf(), 6), content)
            }
            // The wallpaper wait runs only when title is non-empty and launchKind is non-null,
            // non-empty and not equal to one fixed value; for example, title "x" with a null
            // launchKind skips straight to startFlow.
            if (title.isNotEmpty()
                && launchKind != decodeString(byteArrayOf(), 62)
                && !launchKind.isNullOrEmpty()
            ) {
                awaitWallpaperSet()
            }
            // Runs after awaitWallpaperSet returns, whatever the wallpaper result was.
            startFlow()
        }
    }
}
