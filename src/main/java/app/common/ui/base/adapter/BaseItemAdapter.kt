package app.common.ui.base.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list adapter whose rows are made from one layout; the subclass fills each row in [convert]. */
abstract class BaseItemAdapter(layout: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layout)
