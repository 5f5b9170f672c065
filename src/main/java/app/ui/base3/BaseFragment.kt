/*
 * Keeps a fragment's content view across view recreation and splits setup into subclass hooks.
 * onCreateView reuses the stored contentView or builds a new one, and sets needsLoad so that
 * onViewCreated and onActivityCreated run loadData and prepareData only for a fresh view. Lookups
 * by id are cached until onDestroyView, and a ResultCallback held in listenerRef is told of pause
 * and resume.
 */
package app.ui.base3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.cache.expiring.OnceRunnable
import app.codec.strings.decodeString
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

abstract class BaseFragment : Fragment() {

    open val pageTitle: String
        get() = ""

    abstract val layoutResId: Int

    open fun prepareData(savedInstanceState: Bundle?) {}

    open fun createCustomView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    open fun restoreState(savedInstanceState: Bundle?) {}

    open fun onDelayedResume() {}

    abstract fun loadData()

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun onNeedsLoadChanged(isVisible: Boolean) {}

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Memoizes findViewById per id; a miss is not stored, so it is tried again on the next call.
     */
    open fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    var needsLoad = false
    var contentView: View? = null
    var listenerRef = AtomicReference<Any>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // restoreState runs every time, but prepareData runs only when onCreateView has just built
        // a new view.
        restoreState(savedInstanceState)
        if (needsLoad) {
            prepareData(savedInstanceState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drops one entry from the saved state before super.onCreate reads it.
        savedInstanceState?.remove(decodeString(byteArrayOf(), 108))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuse the already created view, detaching it from its old parent
        val reusableView = contentView
        if (reusableView != null) {
            needsLoad = false
            // A View can have only one parent, so the reused view is detached from its old
            // container before it is returned.
            val parent = reusableView.parent
            (parent as? ViewGroup)?.removeView(reusableView)
            return reusableView
        }

        val layoutRes = layoutResId
        // A positive resource id is inflated without attaching to the container; any other value
        // falls back to createCustomView, which returns null by default.
        if (layoutRes > 0) {
            contentView = inflater.inflate(layoutRes, container, false)
        } else {
            contentView = createCustomView(inflater, container)
        }
        needsLoad = true
        return contentView
    }

    override fun onPause() {
        super.onPause()
        val listener = listenerRef.get()
        if (listener is ResultCallback) {
            (listener as ResultCallback).onPaused(this)
        }
    }

    override fun onResume() {
        super.onResume()
        val listener = listenerRef.get()
        if (listener is ResultCallback) {
            (listener as ResultCallback).onResumed(this)
        }
        resumeAction.run()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // needsLoad was set in onCreateView, which runs first: true for a fresh view, false for a
        // reused one.
        onNeedsLoadChanged(needsLoad)
        if (needsLoad) {
            loadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    val resumeAction = ResumeAction()

    inner class ResumeAction : OnceRunnable() {
        override fun execute() {
            onDelayedResume()
        }
    }

    val fragmentScope: CoroutineScope
        get() = lifecycleScope

    val viewLifecycleScope: CoroutineScope
        get() {
            // viewLifecycleOwner throws when there is no view, so the fragment-wide scope is used
            // instead.
            return if (view != null) viewLifecycleOwner.lifecycleScope else fragmentScope
        }
}
