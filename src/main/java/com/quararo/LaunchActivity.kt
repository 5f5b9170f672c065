/*
 * Shows an ad inside a one-shot activity and reports the outcome to a callback the caller
 * supplies. The companion's startActivity stores the callback in a static map under the config key
 * and launches the activity with the config as an intent extra. Then initData reads the config
 * back, and loadFromIntent claims and removes that callback, starts the load through AdManager and
 * forwards events to it. An event with ordinal 6 or 7 is stored and finishes the activity, and
 * onDestroy then delivers the stored event, or a built error event, to the claimed callback.
 */
package com.quararo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import app.imageloader.resource.Callback2
import app.ads.core.databinding.LaunchAdBinding
import app.ads.core.loader.logging.log
import app.ads.cache2.AdManager
import app.view.state.StateEvent
import app.filter.item.EventType
import app.filter.item.RequestState
import app.ui.host.ViewGroupTarget
import app.ui.base2.LaunchViewModel
import app.ui.base.databinding.BaseBindingActivity
import app.imageloader.log.LogUtils.TaggedLogger
import app.crypto.aes.WindowUtil
import com.natives.codec.strings.oooo
import com.qhx.ssewm.R
import kotlinx.android.parcel.Parcelize

class LaunchActivity : BaseBindingActivity<LaunchAdBinding, LaunchViewModel>() {

    /**
     * Holds the event that ended the load (ordinal 6 or 7), which onDestroy delivers instead of
     * building an error event.
     */
    private var loadResult: StateEvent<RequestState>? = null

    /**
     * Becomes true after the first onResume, so any later resume finishes the activity unless
     * finishOnResume is true.
     */
    private var resumed = false
    /**
     * The callback claimed from the static map; onDestroy clears it before calling it, so it is
     * called at most once.
     */
    private var pendingCallback: Callback2<StateEvent<RequestState>>? = null

    private var launchConfig: LaunchConfig? = null

    companion object {
        /**
         * Shared by every instance; an entry lives from startActivity until loadFromIntent removes
         * it, so a second launch with the same key in that window is rejected.
         */
        private var callbacks =
            HashMap<String, Callback2<StateEvent<RequestState>>?>()

        @JvmField
        val EXTRA_PREFIX = oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(byteArrayOf(), 153)

        private val ERROR_TAG = oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(byteArrayOf(), 23)

        fun startActivity(
            context: Context,
            config: LaunchConfig,
            callback: Callback2<StateEvent<RequestState>>?
        ) {
            // A key whose stored callback is null counts as free here, so only a non-null
            // registration blocks a repeat launch.
            if (callbacks[config.key] != null) {
                callback?.accept(
                    StateEvent<RequestState>(
                        RequestState(""),
                        EventType.ERROR,
                        oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(byteArrayOf(), 49)
                    )
                )
                return
            }
            // If the callback is null the key stays free, and loadFromIntent later finds no
            // callback, logs and finishes without loading.
            callbacks[config.key] = callback
            val intent = Intent(context, LaunchActivity::class.java).apply {
                putExtra(
                    oooo.ooOO0o00(byteArrayOf(), 235), config
                )
            }
            // A non-Activity context has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK here.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun initData(bundle: Bundle?) {
        // The safe cast gives null when the extra is missing or of another type, which sends
        // loadFromIntent down its log-and-finish path.
        launchConfig = intent.getParcelableExtra<Parcelable>(oooo.ooOO0o00(byteArrayOf(), 22)) as? LaunchConfig
        loadFromIntent()
    }

    private fun loadFromIntent() {
        val config = launchConfig
        val key = config?.key
        // Covers a null config as well as a null or empty key.
        if (config == null || key.isNullOrEmpty()) {
            val message = StringBuilder()
            message.append(oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(byteArrayOf(), 53))
            message.append(config)
            oOoOO00O.o0000o.oOoOO00O.ooOO0o00.ooOO0o00.o0000o(byteArrayOf(), 239, message, key)
            TaggedLogger.log(
                oooo.ooOO0o00(byteArrayOf(), 138),
                oOoOO00O.o0000o.oOoOO00O.ooOO0o00.ooOO0o00.oo000OOO(byteArrayOf(), 148, message)
            )
            finish()
            return
        }
        pendingCallback = callbacks[config.key]
        if (pendingCallback == null) {
            TaggedLogger.log(
                oooo.ooOO0o00(byteArrayOf(), 182),
                oooo.ooOO0o00(byteArrayOf(), 161)
            )
            finish()
            return
        }
        // Removing the entry after claiming it frees the key for new launches while this load is
        // still running.
        callbacks.remove(config.key)
        AdManager.instance()
            .loadWithCallback(key, ViewGroupTarget(binding.container), this,
                LaunchCallback(config), object : Callback2<StateEvent<RequestState>> {
                    override fun accept(event: StateEvent<RequestState>) {
                        TaggedLogger.log(
                            oooo.ooOO0o00(byteArrayOf(), 189),
                            oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(byteArrayOf(), 92) + event
                        )
                        // Events that arrive once the activity is finishing are dropped, and
                        // onDestroy reports the outcome instead.
                        if (isFinishing || isDestroyed) {
                            return
                        }
                        // the state is matched by its enum ordinal
                        when (event.state.ordinal) {
                            3 -> {
                                binding.loading.visibility = View.GONE
                                config.finishOnResume = true
                            }

                            6, 7 -> {
                                loadResult = event
                                finish()
                                return
                            }
                        }
                        pendingCallback?.accept(event)
                    }
                })
    }

    /**
     * Sets a FullNativeRender on the request and adds url and title as an extra only when both are
     * non-empty; for example, a url with a null title is only logged.
     */
    class LaunchCallback(private val config: LaunchConfig) : Callback2<RequestState> {
        override fun accept(request: RequestState) {
            request.setRender(FullNativeRender())
            val url = config.url
            val title = config.title
            val message = StringBuilder()
            oOoOO00O.o0000o.oOoOO00O.ooOO0o00.ooOO0o00.o0000o(byteArrayOf(), 255, message, url)
            TaggedLogger.log(
                oooo.ooOO0o00(byteArrayOf(), 213),
                oOoOO00O.o0000o.oOoOO00O.ooOO0o00.ooOO0o00.oOooOO0O(byteArrayOf(), 85, message, title)
            )
            if (!url.isNullOrEmpty() && !title.isNullOrEmpty()) {
                request.setExtra(url, title)
            }
        }

    }

    override fun initView() {
        WindowUtil.setImmersiveMode(window)
        actionBar?.hide()
        supportActionBar?.hide()
        // A color of 0 means no background drawable, so a fully transparent color cannot be
        // chosen.
        val backgroundColor = launchConfig?.backgroundColor ?: 0
        if (backgroundColor != 0) {
            window?.setBackgroundDrawable(ColorDrawable(backgroundColor))
        }
        if (launchConfig?.hideBars == false) {
            binding.loading.visibility = View.GONE
        }
    }

    override fun createViewModel(): LaunchViewModel {
        return ViewModelProvider(this)[LaunchViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.lhg
    }

    override fun initListener() {
    }

    /**
     * The callback is copied and cleared before the call, so a repeated onDestroy cannot deliver
     * twice. The error message depends on whether ordinal 3 set finishOnResume.
     */
    override fun onDestroy() {
        super.onDestroy()
        val cb = pendingCallback
        pendingCallback = null
        if (cb != null) {
            cb.accept(
                loadResult
                    ?: (StateEvent<RequestState>(
                        RequestState(
                            launchConfig?.key ?: ""
                        ), EventType.ERROR,
                        (if (launchConfig?.finishOnResume == true) oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(byteArrayOf(), 195)
                        else oooo.ooOO0o00(byteArrayOf(), 27))
                    ))
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Repeats config reading and the whole load path with no saved state.
        initData(null)
    }

    override fun onResume() {
        super.onResume()
        // Returning to the activity after leaving it, for example after opening the ad, finishes
        // it on that second resume unless finishOnResume was set.
        if (launchConfig?.finishOnResume != true) {
            if (resumed) {
                finish()
            }
        }
        resumed = true
    }

    /**
     * Parcelable so that it can travel as the intent extra; the ordinal-3 branch changes
     * finishOnResume on the activity's own copy.
     */
    @Parcelize
    data class LaunchConfig(
        var key: String,
        var hideBars: Boolean = true,
        var finishOnResume: Boolean = false,
        var url: String? = null,
        var title: String? = null,
        var backgroundColor: Int = 0
    ) : Parcelable


}
