/*
 * Shows a non-cancelable agreement dialog whose agree and decline buttons are its own way out, and
 * which reports the choice through a result code. The view is inflated and the buttons are wired
 * in createBinding. The base class is expected to call that before onActivityCreated, which then
 * links the view model, loads its data and fills two vertical lists. Agreeing requires the
 * checkbox, stores the current time in two settings stores, then dismisses. Declining dismisses at
 * once with a different code.
 */
package app.dialog.agreement

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.state.AnalyticsTracker
import app.binding.state.PrefsHolder
import app.codec.strings.decodeString
import app.core.ServiceFacade
import app.databinding.generated.layouts.DialogAgreementBinding
import app.databinding.generated.layouts.ItemBinding
import app.databinding.generated.layouts.TagItemBinding
import app.dialog.result.BaseBindingDialogFragment
import app.settings.SettingsStore
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.base3.AppContextHolder
import app.ui.base3.DimensionHelper
import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R
import kotlin.math.roundToInt

/**
 * 应用协议弹窗
 */
class AgreementDialog : BaseBindingDialogFragment() {

    /**
     * Assigned only in createBinding; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogAgreementBinding

    /**
     * Scoped to the host activity, so other fragments of that activity get the same
     * AgreementViewModel instance; NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(AgreementViewModel::class.java)
    }

    /**
     * Height is derived from screen width, not height: a 1080 px wide screen gives 1080 × 0.86 =
     * 928.8, rounded to 929.
     */
    override fun getDialogHeight(): Int {
        return (DimensionHelper.widthPixels * 0.86f).roundToInt()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        // Inflated without attaching to the container, since the dialog base attaches the returned
        // root itself.
        binding = DialogAgreementBinding.inflate(inflater, container, false)
        // 绑定两个按钮的点击事件
        binding.agreeButton.setOnClickListener {
            onAgreeClick()
        }
        binding.declineButton.setOnClickListener {
            onDeclineClick()
        }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        AnalyticsTracker.logEvent(
            decodeString(byteArrayOf(), 24),
            mapOf(decodeString(byteArrayOf(), 247) to NativeStringDecoder.decode(byteArrayOf(), 13))
        )

        // Set before loadAll so the layout's bindings are observing the view model when the data
        // arrives.
        binding.viewModel = viewModel
        viewModel.loadAll()
        // 设置 TextView 支持链接点击
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()

        configureClauseAdapter()
        configureSummaryAdapter()
    }

    // 同意按钮点击处理
    private fun onAgreeClick() {
        AnalyticsTracker.logEvent(
            decodeString(byteArrayOf(), 145),
            mapOf(decodeString(byteArrayOf(), 128) to NativeStringDecoder.decode(byteArrayOf(), 240))
        )

        checkAndAgree()
    }

    // 拒绝按钮点击处理
    private fun onDeclineClick() {
        AnalyticsTracker.logEvent(
            decodeString(byteArrayOf(), 102),
            mapOf(NativeStringDecoder.decode(byteArrayOf(), 30) to decodeString(byteArrayOf(), 61))
        )

        // -2 marks a decline; it is set before dismissing so the result exists when the dialog
        // closes.
        setResultCode(-2)
        dismissAllowingStateLoss()
    }

    private fun configureClauseAdapter() {
        // Copied into a mutable list because BaseRecyclerAdapter takes a MutableList.
        val clauseList = MenuItemProvider.getMenuItems()
        val clauses = clauseList.toMutableList()
        binding.clauseRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.clauseRecycler.adapter = ClauseAdapter(requireContext(), clauses)
    }

    private fun configureSummaryAdapter() {
        // Each key is turned into an EmptyState row by EmptyStateFactory.forKey.
        val summaryList = arrayOf<String>().map { EmptyStateFactory.forKey(it) }
        val summaries = summaryList.toMutableList()
        binding.summaryRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.summaryRecycler.adapter = SummaryAdapter(requireContext(), summaries)
    }

    private fun checkAndAgree() {
        // With the box unchecked, only a toast is shown: no result code is set and the dialog
        // stays open.
        if (!binding.agreeCheckBox.isChecked) {
            Toast.makeText(requireContext(), AppContextHolder.getString(R.string.x6f), Toast.LENGTH_SHORT).show()
            return
        }
        saveAgreement()
    }

    private fun saveAgreement() {
        // -1 marks acceptance, distinct from the decline code -2.
        setResultCode(-1)
        // One timestamp is written to both stores so they hold the same value.
        val now = System.currentTimeMillis()
        SettingsStore.instance.longValueE = now
        PrefsHolder.INSTANCE.lastPromptTime = now
        // Flushed after both writes and before dismissing, so the persisted state follows the
        // accept.
        ServiceFacade.flush()
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps cannot close it, leaving the buttons' handlers as the way
        // out.
        isCancelable = false
    }
    companion object {
        @JvmStatic
        fun newInstance(): AgreementDialog {
            return AgreementDialog().apply {
                // Starts with an empty arguments Bundle.
                arguments = Bundle()
            }
        }
    }

    /**
     * 协议条款适配器
     */
    class ClauseAdapter(context: Context, items: MutableList<MenuItem>) :
        BaseRecyclerAdapter<ClauseViewHolder, MenuItem>(context, items) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClauseViewHolder {
            val binding = ItemBinding.inflate(inflater, parent, false)
            return ClauseViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ClauseViewHolder, position: Int) {
            // getItem may return null; that position is then left unbound.
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    /**
     * 协议条款 ViewHolder
     */
    class ClauseViewHolder(binding: ItemBinding) :
        BindingViewHolder<MenuItem, ItemBinding>(binding) {

        override fun bind(item: MenuItem, position: Int) {
            binding.item = item
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show the previous item.
            binding.executePendingBindings()
        }
    }

    /**
     * 协议摘要适配器
     */
    class SummaryAdapter(context: Context, items: MutableList<EmptyState>) :
        BaseRecyclerAdapter<SummaryViewHolder, EmptyState>(context, items) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
            val binding = TagItemBinding.inflate(inflater, parent, false)
            return SummaryViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
            // Same null handling as ClauseAdapter: a null item leaves the holder untouched.
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    /**
     * 协议摘要 ViewHolder
     */
    class SummaryViewHolder(binding: TagItemBinding) :
        BindingViewHolder<EmptyState, TagItemBinding>(binding) {

        override fun bind(item: EmptyState, position: Int) {
            binding.item = item
            // Forces immediate binding for the same reason as ClauseViewHolder.
            binding.executePendingBindings()
        }
    }
}
