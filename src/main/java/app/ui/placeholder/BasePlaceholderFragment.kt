/*
 * Loads a child fragment for the key given by the subclass's getPlaceholderKey and shows it inside
 * this fragment's layout. Each delayed resume shows the status layout, then asks the view model,
 * which is shared across the activity, for the fragment. The view model returns a ValueState. If
 * the state has a payload, the status layout is hidden and the fragment is added to the container.
 * If it has no payload, the status layout stays visible and shows the state's message with the
 * progress view hidden.
 */
package app.ui.placeholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.codec.strings.StringDecoder
import app.crashreport.fragment.FragmentNavigator
import app.crashreport.fragment.LogHelper
import app.databinding.generated.layouts.PlaceholderBinding
import app.imageloader.resource.ValueState
import app.ui.base3.BaseBindingFragment
import com.natives.codec.strings.NativeStringDecoder

abstract class BasePlaceholderFragment : BaseBindingFragment<PlaceholderBinding>() {

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 11)

    }

    /**
     * Scoped to the host activity, so every placeholder fragment in that activity gets the same
     * view model instance; lazy so requireActivity is first called when a load starts.
     */
    private val viewModel: PlaceholderViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PlaceholderViewModel::class.java)
    }

    abstract fun getPlaceholderKey(): String

    /**
     * Read only once, during inflation, so the placeholder view's visibility is fixed for the life
     * of that binding.
     */
    open fun isPlaceholderVisible(): Boolean = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PlaceholderBinding {
        val binding = PlaceholderBinding.inflate(inflater, container, false)
        if (isPlaceholderVisible()) {
            binding.placeholderView.visibility = View.VISIBLE
        } else {
            binding.placeholderView.visibility = View.GONE
        }
        return binding
    }

    /**
     * A new load starts on every delayed resume, not just the first one.
     */
    override fun onDelayedResume() {
        super.onDelayedResume()
        loadFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showLoadingView() {
        binding.statusLayout.visibility = View.VISIBLE
    }

    private fun hideLoadingView() {
        binding.statusLayout.visibility = View.GONE
    }

    private fun loadFragment() {
        LogHelper.logWarn(
            StringDecoder.decodeString(byteArrayOf(), 235),
            NativeStringDecoder.decode(byteArrayOf(), 71) + getPlaceholderKey()
        )
        // The status layout stays visible until a state that carries a payload arrives.
        showLoadingView()
        val activity = requireActivity()
        viewModel.loadFragment(activity, getPlaceholderKey()) {
            dispatchState(it)
        }
    }

    private fun dispatchState(state: ValueState<Fragment>) {
        showFragment(state)
    }

    private fun showFragment(state: ValueState<Fragment>) {
        val fragment = state.payload
        if (fragment != null) {
            hideLoadingView()
            // The fragment goes through childFragmentManager, so it is nested in this fragment and
            // is placed in fragmentContainer by that view's id.
            FragmentNavigator.addFragment(childFragmentManager, fragment, binding.fragmentContainer.id)
        } else {
            // The progress view is hidden so that only the message remains in the status layout; a
            // null message shows as empty text.
            showLoadingView()
            binding.progressView.visibility = View.GONE
            binding.messageText.text = state.message.orEmpty()
        }
    }


}
