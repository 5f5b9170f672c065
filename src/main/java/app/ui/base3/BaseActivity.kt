/*
 * Base screen that gates content setup behind a start check and releases resources only once.
 * onCreate calls onPreCreate and then shouldAllow; a refused screen goes to handleNotAllowed and
 * never reaches initContent. releaseOnce is reached from onPause while finishing and from
 * onDestroy, and the finishHandled flag turns the second call into a no-op. Views looked up by id
 * are memoized in viewCache.
 */
package app.ui.base3

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.qq.e.base.IBase
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

abstract class BaseActivity : AppCompatActivity(), IBase {

    private var allowed = true
    private var finishHandled = false
    /**
     * setPendingResult replaces the whole reference, so holders of the old AtomicReference do not
     * see later writes made through the new one.
     */
    private var pendingResult: AtomicReference<Any?> = AtomicReference()

    var viewCache = mutableMapOf<Int, View>()

    val activityScope: CoroutineScope get() = lifecycleScope

    open fun shouldAllow(): Boolean = true
    open fun onPreCreate(savedInstanceState: Bundle?) {}
    open fun onReleaseResources() {}
    abstract fun initContent()


    open fun navigateBack() {
        finish()
    }

    open fun exitScreen() {
        finish()
    }

    // What a screen does when its start check refused it: leave.
    open fun handleNotAllowed() {
        exitScreen()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * A miss falls back to findViewById and caches only non-null results, so an absent id is
     * searched again on every call.
     */
    open fun getViewById(@IdRes id: Int): View? {
        return viewCache[id]
            ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    fun setPendingResult(result: AtomicReference<Any?>) {
        pendingResult = result
    }

    fun getPendingResult(): AtomicReference<Any?> {
        return pendingResult
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate(savedInstanceState)
        allowed = shouldAllow()
        if (!allowed) {
            handleNotAllowed()
            return
        }
        initContent()
    }

    open fun getLogTag(): String = ""
    override fun onDestroy() {
        super.onDestroy()
        releaseOnce()
    }

    val isAllowed: Boolean
        get() = allowed

    // Runs onReleaseResources at most once, on pause while finishing or on destroy.
    private fun releaseOnce() {
        if (!finishHandled) {
            finishHandled = true
            onReleaseResources()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            releaseOnce()
        }
    }
}
