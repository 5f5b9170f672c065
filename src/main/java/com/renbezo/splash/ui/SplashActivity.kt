/*
 * Shows a full-screen splash ad for a caller and reports how it went through a callback. The
 * companion's startActivity stores the callback in a static map under the params key, then starts
 * the activity with the params as an extra. After a one-second delay, loadAdOrFinish takes the
 * callback out of the map and asks AdManager to load into the ad container. Load events pass
 * through handleLoadResult to the callback. onDestroy delivers one last event, either the stored
 * pendingResult or a built AdUnknown event, then drops the callback.
 */
package com.renbezo.splash.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.codec.builder.support.DecodedAppender
import app.codec.strings.text.decodeString
import app.ads.cache2.AdManager
import app.view.state.StateEvent
import app.filter.item.EventType
import app.filter.item.RequestState
import app.ui.host.ViewGroupTarget
import app.core.base.ad.trace.printLog
import app.core.base.callback.Consumee
import app.ui.base2.LaunchViewModel
import app.core.base.mvvm.activity.FullScreenAppActivity
import app.imageloader.log.LogUtils
import app.crypto.aes.WindowUtil
import app.core.ui.layout.binding.FullScreenAdBinding
import com.qhx.ssewm.R
import com.qq.e.base.IOutApp
import com.natives.codec.strings.NativeStringDecoder
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : FullScreenAppActivity<FullScreenAdBinding, LaunchViewModel>(), IOutApp {

    @Parcelize
    data class SplashParams(
        var key: String,
        var showAd: Boolean = true,
        var autoFinish: Boolean = false,
        var url: String? = null,
        var title: String? = null,
        @ColorInt var backgroundColor: Int = 0
    ) : Parcelable

    private var params: SplashParams? = null
    private var resultCallback: Consumee<StateEvent<RequestState>>? = null
    private var pendingResult: StateEvent<RequestState>? = null
    private var hasResumed = false


    override fun initData(savedInstanceState: Bundle?) {
        // The as? cast leaves params null when the extra is absent or of another type, and
        // loadAdOrFinish then logs and finishes.
        params = intent.getParcelableExtra<Parcelable>(NativeStringDecoder.decodeString(byteArrayOf(), 58)) as? SplashParams
        lifecycleScope.launch {
            // The delay runs in lifecycleScope, so destroying the activity within the first second
            // cancels it before any load starts.
            delay(1000L)
            MainScope().launch {
                loadAdOrFinish()
            }
        }
    }

    override fun initListener() {
    }

    override fun initView() {
        //设置全面屏
        WindowUtil.setImmersiveMode(this.window)
        actionBar?.hide()
        supportActionBar?.hide()
        // A color of 0 counts as unset, so the window keeps its default background.
        params?.backgroundColor?.takeIf { it != 0 }?.let {
            window?.setBackgroundDrawable(ColorDrawable(it))
        }
        // With showAd false, the cover view is removed so the container shows through.
        params?.takeIf { !it.showAd }?.let {
            binding.coverView.visibility = View.GONE
        }
    }

    override fun initViewModel(): LaunchViewModel {
        return ViewModelProvider(this).get(LaunchViewModel::class.java)
    }

    private fun loadAdOrFinish() {
        val p = params
        val key = p?.key
        if (p == null || key.isNullOrEmpty()) {
            val logTag = NativeStringDecoder.decodeString(byteArrayOf(), 9)
            val builder = StringBuilder()
            builder.append(decodeString(byteArrayOf(), 147))
            builder.append(p)
            DecodedAppender.appendLabelAndValue(byteArrayOf(), 203, builder, key)
            LogUtils.printLog(logTag, DecodedAppender.finishWithText(byteArrayOf(), 214, builder))
            finish()
            return
        }
        // Gets the callback that startActivity registered for this key. If startActivity was given
        // a null callback, the stored value is null, so the activity finishes right after the
        // delay.
        resultCallback = pendingLaunches[p.key]
        if (resultCallback == null) {
            LogUtils.printLog(decodeString(byteArrayOf(), 87), decodeString(byteArrayOf(), 151))
            finish()
            return
        }
        // Freeing the key here lets startActivity accept a new launch with the same key while this
        // one is still showing.
        pendingLaunches.remove(p.key)
        AdManager.getInstance()
            .loadWithCallback(
                key,
                ViewGroupTarget(binding.adContainer),
                this,
                { state: RequestState ->
                    state.setRender(FullNativeRender())
                    val url: String? = p.url
                    val title: String? = p.title
                    val logTag = decodeString(byteArrayOf(), 238)
                    val builder = StringBuilder()
                    DecodedAppender.appendTextAndValue(byteArrayOf(), 92, builder, url)
                    LogUtils.printLog(logTag, DecodedAppender.finishWithTextAndValue(byteArrayOf(), 49, builder, title))
                    // The extra is attached only when both url and title are non-empty; one
                    // without the other is ignored.
                    if (!url.isNullOrEmpty() && !title.isNullOrEmpty()) {
                        state.setExtra(url, title)
                    }
                },
                { e: StateEvent<RequestState> ->
                    handleLoadResult(p, e)
                }
            )
    }

    private fun handleLoadResult(p: SplashParams, e: StateEvent<RequestState>) {
        LogUtils.printLog(
            NativeStringDecoder.decodeString(byteArrayOf(), 180),
            NativeStringDecoder.decodeString(byteArrayOf(), 68) + e
        )
        // Events that arrive after finish() are dropped; onDestroy sends the final event instead.
        if (isFinishing || isDestroyed) return
        when (e.state) {
            // These events are not forwarded here but saved for onDestroy, so the caller gets them
            // only once, as the closing event.
            EventType.AdUnknown, EventType.AdPassivated -> {
                pendingResult = e
                finish()
                return
            }

            EventType.AdClick -> {
                binding.coverView.visibility = View.GONE
                // Marks the page so onResume won't close it when the user comes back from the
                // clicked content. onDestroy then chooses the other reason string.
                p.autoFinish = true
            }

            else -> {}
        }
        // AdClick and every event not matched above reach the caller at once.
        resultCallback?.accept(e)
    }

    override fun onDestroy() {
        super.onDestroy()
        val cb = resultCallback
        //只能回调一次callback
        resultCallback = null
        cb?.apply {
            val reason = if (params?.autoFinish == true) decodeString(byteArrayOf(), 95) else decodeString(byteArrayOf(), 45)
            // With no saved result, the caller still gets an AdUnknown event carrying the params
            // key and the chosen reason.
            val ev = pendingResult ?: StateEvent(RequestState(params?.key ?: ""), EventType.AdUnknown, reason)
            accept(ev)
        }
    }


    override val layoutId: Int
        get() = R.layout.hxq

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs initData again, which schedules another delayed loadAdOrFinish.
        initData(null)
    }


    companion object Companion {
        @JvmField
        val TAG = decodeString(byteArrayOf(), 58)

        private val defaultKey = NativeStringDecoder.decodeString(byteArrayOf(), 206)

        /**
         * Maps a params key to its caller's callback, from startActivity until loadAdOrFinish
         * removes the entry.
         */
        private val pendingLaunches: MutableMap<String, Consumee<StateEvent<RequestState>>?> =
            HashMap()

        /***
         * 启动SplashActivity.不允许多个并存.且提供一个回调，知道启动成功或者失败的原因
         */
        fun startActivity(
            context: Context,
            params: SplashParams,
            callback: Consumee<StateEvent<RequestState>>?
        ) {
            // A second launch with a key that has a non-null pending callback is answered at once
            // with AdUnknown and not started.
            if (pendingLaunches[params.key] != null) {
                // 阻止并发启动
                callback?.accept(
                    StateEvent(
                        RequestState(""),
                        EventType.AdUnknown,
                        NativeStringDecoder.decodeString(byteArrayOf(), 23)
                    )
                )
                return
            }
            pendingLaunches[params.key] = callback

            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 102), params)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        //未标记时再次回到前台则关闭页面
        if (params?.autoFinish != true && hasResumed) {
            finish()
        }
        hasResumed = true
    }

}
