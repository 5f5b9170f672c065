/*
 * Shows a dialog that cannot be cancelled, with agreement text, a list of menu items and a list of
 * tags, and closes it only through one of its two buttons. The binding is created in createBinding
 * and is used from onActivityCreated onward. The view model is scoped to the host activity, so
 * other screens of that activity share its state. The agree button plays an animation, waits,
 * stores the current time in two stores, flushes and dismisses with result -1. The decline button
 * logs an analytics event and dismisses with result -2.
 */
package app.dialog.agreement

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.state.AnalyticsTracker
import app.binding.state.PrefsHolder
import app.codec.report.DecodedReporter
import app.codec.strings.decodeString
import app.core.ServiceFacade
import app.databinding.generated.layouts.FragmentInfoBinding
import app.databinding.generated.layouts.ItemBinding
import app.databinding.generated.layouts.TagItemBinding
import app.dialog.result.BaseBindingDialogFragment
import app.settings.SettingsStore
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.base3.DimensionHelper
import com.natives.codec.strings.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class InfoDialogFragment : BaseBindingDialogFragment() {

    private lateinit var binding: FragmentInfoBinding

    /**
     * Lazy, so requireActivity runs only on first use, after the fragment is attached.
     * NewInstanceFactory needs a no-argument constructor on AgreementViewModel.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(AgreementViewModel::class.java)
    }

    private val viewModel: AgreementViewModel get() = viewModelLazy.value

    /**
     * Height is 86% of the screen width, rounded; a width of 1080 px gives 928.8, which becomes
     * 929.
     */
    override fun getDialogHeight(): Int = (DimensionHelper.widthPixels * 0.86f).roundToInt()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val b = FragmentInfoBinding.inflate(inflater, container, false)
        this.binding = b
        // The agree button goes through the animation path, and the decline button goes through
        // the immediate analytics-and-dismiss path.
        b.agreeButton.setOnClickListener { onPlayClick() }
        b.declineButton.setOnClickListener { onPositiveClick() }
        return b
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Decodes an event and a key and reports them each time the activity is created.
        val event = decodeString(byteArrayOf(), 164)
        val key = NativeStringDecoder.decode(byteArrayOf(), 3)
        DecodedReporter.reportDecoded(byteArrayOf(), 66, key, event)
        // The view model is attached before loadAll so the layout can observe what loadAll loads.
        binding.setViewModel(viewModel)
        viewModel.loadAll()

        // Without this movement method, links in the content text would render but not respond to
        // taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()

        val keys = arrayOf<String>()
        val tagList = keys.map { EmptyStateFactory.forKey(it) }

        val items = MenuItemProvider.getMenuItems()

        binding.itemRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = ItemAdapter(requireContext(), items.toMutableList())
        }

        binding.tagRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = TagAdapter(requireContext(), tagList.toMutableList())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog.
        setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onPlayClick() {
        val event = NativeStringDecoder.decode(byteArrayOf(), 175)
        val key = decodeString(byteArrayOf(), 244)
        DecodedReporter.reportDecoded(byteArrayOf(), 252, key, event)
        launchAnimation()
    }

    private fun launchAnimation() {
        // Runs on the main dispatcher because it touches views both before and after the
        // suspension.
        viewScope.launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            // Let the animation play before closing the dialog.
            delay(500)
            recordAndDismiss()
        }
    }

    private fun onPositiveClick() {
        AnalyticsTracker.logEvent(
            NativeStringDecoder.decode(byteArrayOf(), 141),
            mapOf(decodeString(byteArrayOf(), 107) to decodeString(byteArrayOf(), 101))
        )
        // Dismissing after the result code is set lets the caller read -2 for decline.
        setResultCode(-2)
        dismissAllowingStateLoss()
    }

    private fun recordAndDismiss() {
        setResultCode(-1)
        // One timestamp is written to both stores so that they hold the same value.
        val now = System.currentTimeMillis()
        SettingsStore.instance.longValueE = now
        PrefsHolder.INSTANCE.setLastPromptTime(now)
        // Flush happens before dismissal so the stored timestamp is pushed out while the dialog
        // still exists.
        ServiceFacade.flush()
        // Allowing state loss lets the dismiss succeed even if the host has already saved its
        // state during the 500 ms delay.
        dismissAllowingStateLoss()
    }

    class TagAdapter(context: Context, data: MutableList<EmptyState>?) : BaseRecyclerAdapter<TagViewHolder, EmptyState>(context, data) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            val binding = TagItemBinding.inflate(inflater, parent, false)
            return TagViewHolder(binding)
        }
        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            val item = getItem(position)
            // A null item leaves the holder showing whatever it was last bound to.
            if (item != null) {
                holder.bind(item, position)
            }
        }
    }

    class TagViewHolder(binding: TagItemBinding) : BindingViewHolder<EmptyState, TagItemBinding>(binding) {
        override fun bind(item: EmptyState, position: Int) {
            binding.setItem(item)
            // Forces the binding to apply now instead of on the next frame, so a reused row does
            // not briefly show its old item.
            binding.executePendingBindings()
        }
    }

    class ItemAdapter(context: Context, data: MutableList<MenuItem>?) : BaseRecyclerAdapter<ItemViewHolder, MenuItem>(context, data) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ItemBinding.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = getItem(position)
            if (item != null) {
                holder.bind(item, position)
            }
        }
    }

    class ItemViewHolder(binding: ItemBinding) : BindingViewHolder<MenuItem, ItemBinding>(binding) {
        override fun bind(item: MenuItem, position: Int) {
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): InfoDialogFragment {
            val fragment = InfoDialogFragment()
            // Sets an empty Bundle as arguments.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
