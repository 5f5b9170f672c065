/*
 * Wraps a data binding whose root becomes the item view; subclasses fill it in bind from an item
 * and position.
 */
package app.ui.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T, B : ViewDataBinding>(
    val binding: B
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: T, position: Int)

    open fun getContext(): Context = itemView.context
}
