package app.recycler.adapter.base.quick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The app's list adapter over one item layout: BaseRecyclerViewAdapterHelper's quick adapter
 * (items, empty view, item clicks; subclasses fill each row in `convert`).
 */
abstract class ItemListAdapter<T, VH : BaseViewHolder>(layoutResId: Int) : BaseQuickAdapter<T, VH>(layoutResId)
