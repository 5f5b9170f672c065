/*
 * Runs a splash flow that reads its open type, page URL and page title from intent extras,
 * switches to an immersive status bar, then runs two suspend tasks one after another through a
 * serial queue in the lifecycle scope. The first task suspends until a splash fragment emits, a
 * named activity launch reports a state, or right away for any other type. The second task
 * resolves a destination from the URL and title and, when one is found, sets a cache flag,
 * finishes this screen and navigates there.
 */
package com.ads.gdtadapter

import app.base.util.RouterContext
import app.binding.state.AnalyticsTracker
import app.cache.expiring.ExpiringCache
import app.cache.expiring.SerialTaskQueue
import app.codec.strings.decodeString
import app.config.ConfigKeys
import app.config.ConfigStore
import app.crashreport.fragment.StatusBarHelper
import app.filter.item.EventType
import app.http.log.LogManager
import app.imageloader.resource.Callback2
import app.main.launch.splash.SplashAdFragment as BackgroundWorker
import app.launch.util.LaunchHelper
import app.message.ServiceNameProvider
import app.router.RouteProvider
import app.router.RouterCore
import app.ui.base3.StateSafeActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.facade.template.ILogger
import com.natives.codec.strings.NativeStringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

@Route(path = "/open/fragment/splash")
class SplashActivity : StateSafeActivity() {
    /**
     * Kept as a plain field so the autowired service can set it by reflection.
     */
    @JvmField
    var openType: String = ""
    @JvmField
    var pageUrl: String = ""
    @JvmField
    var pageTitle: String = ""

    override fun initContent() {
        // 通过路由的 autowired 服务注入字段
        val logger: ILogger = RouterCore.logger
        // If the service cannot be found, the autowire step is skipped and the intent reads below
        // still fill the fields.
        val service = RouteProvider.getInstance().build("/arouter/service/autowired").navigation() as AutowiredService?
        service?.autowire(this)
        // These reads replace any autowired values, and a missing extra becomes an empty string
        // instead of null.
        openType = intent.getStringExtra(NativeStringDecoder.decode(byteArrayOf(), 242)) ?: ""
        pageUrl = intent.getStringExtra(decodeString(byteArrayOf(), 161)) ?: ""
        pageTitle = intent.getStringExtra(NativeStringDecoder.decode(byteArrayOf(), 170)) ?: ""

        StatusBarHelper.setImmersive(window)

        val scope = lifecycleScope
        val queue = SerialTaskQueue.newQueue()
        // The splash task is enqueued first, so routing starts only after the splash step has
        // resumed its continuation.
        queue.enqueue(SplashAdTask())
        queue.enqueue(RouteDestinationTask())
        // Draining in the lifecycle scope ties both tasks to this activity's lifecycle.
        scope.launch { queue.drain() }
    }

    /**
     * 启动前置任务,按 openType 决定:
     *  - TYPE_ONE: 在 supportFragmentManager 中展示,收到结果后放行
     *  - TYPE_TWO: 按名称启动并等待回调状态后放行
     *  - 其他:直接放行
     */
    private inner class SplashAdTask : SerialTaskQueue.Task() {
        /**
         * The coroutine stays suspended until one branch resumes the wrapper around the
         * continuation.
         */
        override suspend fun execute(): Boolean = suspendCoroutine { cont ->
            val once = SerialTaskQueue.OnceContinuation(cont)
            when (openType) {
                ConfigKeys.TYPE_ONE.value() -> {
                    val am = BackgroundWorker.getInstance()
                    // Only onNext is handled, so an error or completion without any item never
                    // resumes the task.
                    am.showAdIn(supportFragmentManager).subscribeBy(
                        onNext = { once.resumeWith(Result.success(true)) }
                    )
                }
                ConfigKeys.TYPE_TWO.value() -> {
                    LaunchHelper.launchActivityByNameDefault(
                        this@SplashActivity,
                        NativeStringDecoder.decode(byteArrayOf(), 70),
                        PermissionResultConsumer(once)
                    )
                }
                else -> once.resumeWith(Result.success(true))
            }
        }
    }

    /**
     * 跳转任务:由 pageUrl / pageTitle 解析目标路由,非空时记录标记、关闭当前页并导航过去。
     */
    private inner class RouteDestinationTask : SerialTaskQueue.Task() {
        /**
         * Reports false whether or not a destination is resolved.
         */
        override suspend fun execute(): Boolean {
            val store = ConfigStore.getInstance()
            store.resolve(pageUrl, pageTitle) { attr ->
                if (attr.isNotEmpty()) {
                    ExpiringCache.getInstance().put(NativeStringDecoder.decode(byteArrayOf(), 160), true)
                    val routerContext = RouterContext(this@SplashActivity)
                    val postcard =
                        routerContext.router.build(attr)
                    // The screen is finished before navigation, and navigation uses the router
                    // context's base context instead of this activity.
                    finish()
                    postcard.navigation(routerContext.baseContext)
                }
            }
            return false
        }
    }

    private class PermissionResultConsumer(private val continuation: Continuation<Boolean>) : Callback2<EventType> {
        override fun accept(state: EventType) {
            handleState(state)
        }

        /**
         * A denied or permanently denied state sends a tracking message before resuming. Skipped,
         * granted, closed and failed resume with true directly, while any other state, including
         * null, leaves the task suspended until a later callback.
         */
        private fun handleState(state: EventType?) {
            when (state) {
                EventType.DENIED -> {
                    AnalyticsTracker.instance.sendMessage(ServiceNameProvider.deniedMessage())
                    continuation.resumeWith(Result.success(true))
                }
                EventType.DENIED_FOREVER -> {
                    AnalyticsTracker.instance.sendMessage(ServiceNameProvider.deniedForeverMessage())
                    continuation.resumeWith(Result.success(true))
                }
                EventType.SKIPPED, EventType.GRANTED, EventType.CLOSED, EventType.FAILED ->
                    continuation.resumeWith(Result.success(true))
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Each read of this property calls the log manager again.
         */
        private val routeService
            get() = LogManager.getLogger(NativeStringDecoder.decode(byteArrayOf(), 101))
    }
}
