/*
 * Loads a fragment into its container the first time the view becomes visible on screen. On
 * attach, VisibilityListener pushes on-screen state into the activity-scoped
 * PermissionToggleViewModel, and that model's enabled LiveData drives requestContent. If the
 * permission check passes, the created fragment is shown. Otherwise a PermissionDialogFragment is
 * shown, and its completion callback later shows the fragment.
 */
package com.velraria

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.layout.PermissionDialogFragment
import app.binding.layout.PermissionToggleViewModel
import app.binding.layout.databinding.ChargeManager
import app.codec.strings.decodeString
import app.common.util.AdReporter
import app.common.util.ListUtils
import app.fragment.launcher.createFragment
import app.ui.lifecycleview.LifecycleConstraintView
import app.ui.support.FragmentManagers

class VisibilityContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LifecycleConstraintView(context, attrs) {

    private val binding = ChargeManager.inflate(LayoutInflater.from(context), this, true)
    /**
     * Scoped to the activity, so anything else in that activity reading this ViewModel shares the
     * same enabled flag.
     */
    private val visibleVm by lazy {
        ViewModelProvider(requireActivity()).get(PermissionToggleViewModel::class.java)
    }
    /**
     * Guards against repeated loads: it is set before the permission check and cleared only by
     * showPlaceholder.
     */
    private var loadStarted = false

    override fun onAttached() {
        visibleVm.enabled.observe(lifecycleOwner) { enabled -> onVisibilityChanged(enabled) }
        observeVisibility(this) { visible -> visibleVm.setEnabled(visible) }
    }

    override fun onDetached() = Unit

    override fun onShown() = Unit

    override fun onHidden() = Unit

    private fun onVisibilityChanged(visible: Boolean) {
        if (visible) requestContent()
    }

    private fun requestContent() {
        if (loadStarted) return
        loadStarted = true
        if (AdReporter.checkAndRequestPermissions(
                requireActivity(), ListUtils.asList(arrayOf<String>())
            )
        ) {
            showFragment()
        } else {
            showPlaceholder()
        }
    }

    private fun showFragment() {
        with(FragmentManagers.from(requireActivity()).beginTransaction()) {
            replace(
                binding.container.id,
                createFragment(requireActivity(), decodeString(byteArrayOf(), 41))
                    ?: Fragment(), decodeString(byteArrayOf(), 29))
            commit()
        }
    }

    private fun showPlaceholder() {
        // Clears the guard so that a later visible report can run requestContent again while the
        // dialog is shown.
        if (!loadStarted) return
        loadStarted = false
        with(FragmentManagers.from(requireActivity()).beginTransaction()) {
            replace(
                binding.container.id,
                PermissionDialogFragment().apply { completionCallback = ::onFallbackReady })
            commit()
        }
    }

    private fun onFallbackReady() = showFragment()

    // Reports whether the view is shown and its visible area intersects the screen.
    class VisibilityListener(
        private val view: View,
        private val callback: (Boolean) -> Unit,
    ) : ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {
        override fun onGlobalLayout() = checkVisibility()
        override fun onScrollChanged() = checkVisibility()

        private fun checkVisibility() {
            // Screen bounds in pixels, for example 0,0 to 1080,2400, against which the view's
            // global visible rectangle is tested.
            val screen = Rect(0, 0, view.resources.displayMetrics.widthPixels,
                view.resources.displayMetrics.heightPixels)
            // getGlobalVisibleRect returns false when the view is fully clipped; intersect then
            // trims rect to the screen and returns false when the two do not overlap.
            callback.invoke(
                view.isShown && Rect().let { rect ->
                    view.getGlobalVisibleRect(rect) && rect.intersect(screen)
                }
            )
        }
    }

    class WindowAttachListener(
        private val view: View,
        private val listener: VisibilityListener,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit
        /**
         * Removing both listeners on detach stops the view tree observer from holding this
         * listener and view after they leave the window.
         */
        override fun onViewDetachedFromWindow(v: View) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            view.viewTreeObserver.removeOnScrollChangedListener(listener)
        }
    }

    private fun observeVisibility(view: View, callback: (Boolean) -> Unit) {
        VisibilityListener(view, callback).also {
            view.viewTreeObserver.addOnGlobalLayoutListener(it)
            view.viewTreeObserver.addOnScrollChangedListener(it)
            view.addOnAttachStateChangeListener(WindowAttachListener(view, it))
        }
    }
}
