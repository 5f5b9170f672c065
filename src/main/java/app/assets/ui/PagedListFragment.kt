/*
 * Shows WorkRecord items as a paged RecyclerView list inside a dialog fragment. onCreateView
 * inflates the binding and calls setupRecyclerView, which attaches the adapter, adds a scroll
 * listener and loads page one. loadPage fetches pages of 20 in a coroutine from fragmentScope. It
 * appends the results to the shared items list on the main dispatcher, and isLoading stops scroll
 * events from starting overlapping fetches.
 */
package app.assets.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.db.WorkRecord
import app.cache.db.WorkRepository
import app.dialog.result.BaseBindingDialogFragment
import app.ui.binding.FragmentListBinding
import app.widget.adapter.PageAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PagedListFragment : BaseBindingDialogFragment() {

    lateinit var binding: FragmentListBinding

    // ===== 分页状态 =====
    private var pageNumber = 1
    /**
     * Set before a fetch starts and cleared on the main dispatcher after it ends, even when the
     * page is null, so later scrolls can request again.
     */
    private var isLoading = false
    /**
     * Holds every loaded page; loadPage only adds to it, and a reset to page one does not clear
     * it.
     */
    private val items = mutableListOf<WorkRecord>()

    // ===== 适配器 =====
    private val adapter: PageAdapter by lazy {
        PageAdapter().apply {
            register(WorkRecord::class, TextAdapter())
        }
    }

    companion object Factory {

        @JvmStatic
        fun newInstance(): PagedListFragment {
            val args = Bundle()
            return PagedListFragment().apply { arguments = args }
        }
    }

    // =========================
    // 数据加载
    // =========================
    private fun loadPage(isNext: Boolean) {
        isLoading = true
        fragmentScope().launch {
            // 当前页码
            if (isNext) pageNumber += 1 else pageNumber = 1
            val page = WorkRepository.fetchPage(pageNumber, 20)

            withContext(Dispatchers.Main) {
                // A null result adds nothing, but the page counter stays advanced.
                if (page != null) {
                    items.addAll(page)
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }
                isLoading = false
            }
        }
    }

    private fun loadInitialPage() {
        loadPage(isNext = false)
    }

    // =========================
    // RecyclerView 配置
    // =========================
    fun setupRecyclerView() {
        val lm = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = lm
        binding.recyclerView.adapter = adapter

        // 接近底部时加载下一页
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // Only downward or still scroll events are checked.
                if (dy >= 0) {
                    val layoutManager = rv.layoutManager as LinearLayoutManager
                    val totalItemCount = layoutManager.itemCount
                    val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Fires only when the last fully visible position is exactly fourth from the
                    // end; with 20 items that is position 16, so a scroll event that skips past it
                    // triggers nothing.
                    if (!isLoading && lastVisible == totalItemCount - 4) {
                        loadPage(true)
                    }
                }
            }
        })

        // 初次加载
        loadInitialPage()
    }

    // =========================
    // 生命周期
    // =========================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = FragmentListBinding.inflate(inflater, container, false)
        // Must run after binding is assigned, because setupRecyclerView reads
        // binding.recyclerView.
        setupRecyclerView()
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
