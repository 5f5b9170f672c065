/*
 * RecyclerView adapter base that holds a nullable mutable list, the context and an inflater,
 * leaving view holder creation and binding to subclasses. Each mutator edits the list in place and
 * then sends the matching RecyclerView notification, so editing the exposed list directly without
 * notifying would leave the view out of step. A null list counts as zero items, and the bulk add
 * and insert methods create a copy of the incoming list when none exists yet.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder, T>(
    context: Context,
    items: MutableList<T>?,
) : RecyclerView.Adapter<VH>() {

    /**
     * Only this class can reassign the list, but the list object itself is handed out and mutated
     * in place, so callers holding it see every change.
     */
    var items: MutableList<T>? = items
        private set

    val context: Context = context
    var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    open fun clearItems() {
        items?.clear()
        notifyDataSetChanged()
    }

    fun getItem(i: Int): T? {
        val list = items ?: return null
        // Negative or too-large indexes return null instead of throwing.
        return if (i < 0 || i >= list.size) null else list[i]
    }

    fun isEmpty(): Boolean = itemCount == 0

    open fun removeItem(obj: T): T {
        val list = items
        if (list != null) {
            // Only the first element equal to obj is removed; if none matches nothing is notified,
            // and obj is returned either way.
            val index = list.indexOf(obj)
            if (index >= 0) {
                list.removeAt(index)
                notifyItemRemoved(index)
            }
        }
        return obj
    }

    fun addItemsAt(i: Int, newItems: MutableList<T>) {
        val list = items
        if (list != null) {
            val sizeOld = list.size
            list.addAll(i, newItems)
            // The range starts at i; for example, adding 2 items at i = 1 notifies positions 1 and
            // 2.
            notifyItemRangeInserted(i, newItems.size)
        } else {
            items = newItems.toMutableList()
            notifyItemRangeInserted(0, items?.size ?: 0)
        }
    }

    open fun addAll(items: MutableList<T>) {
        val list = this.items
        if (list != null) {
            val sizeOld = list.size
            list.addAll(items)
            // New items go after the old end, so the notified range starts at the previous size.
            notifyItemRangeInserted(sizeOld, items.size)
        } else {
            this.items = items.toMutableList()
            notifyItemRangeInserted(0, this.items?.size ?: 0)
        }
    }

    open fun addItem(item: T) {
        val list = items
        if (list != null) {
            list.add(item)
            // The new item sits at size - 1; for example, a list of 3 grows to 4 and position 3 is
            // notified.
            notifyItemInserted(list.size - 1)
        }
    }

    open fun removeItemAt(position: Int): T? {
        val list = items
        return if (list != null && position >= 0 && position < list.size) {
            val item = list[position]
            list.removeAt(position)
            notifyItemRemoved(position)
            item
        } else {
            null
        }
    }

    open fun insertItems(position: Int, newItems: MutableList<T>) {
        val list = items
        if (list != null) {
            // Positions past the end append at the old end of the list
            val safePosition = if (position >= list.size) {
                // For a list of 5 and position 9, the items go to indexes 5 onward and the
                // notification starts at 5.
                val sizeOld = list.size
                list.addAll(newItems)
                sizeOld
            } else {
                list.addAll(position, newItems)
                position
            }
            notifyItemRangeInserted(safePosition, newItems.size)
        } else {
            items = newItems.toMutableList()
            notifyItemRangeInserted(0, items?.size ?: 0)
        }
    }

    open fun replaceItems(newItems: MutableList<T>?) {
        // Compares with list equality, so a different list with equal contents keeps the old list
        // but still triggers a full refresh.
        if (items != newItems) {
            items?.clear()
            items = null
            items = newItems
        }
        notifyDataSetChanged()
    }

    open fun insertItem(position: Int, item: T) {
        val list = items
        if (list != null) {
            list.add(position, item)
        }
        notifyItemInserted(position)
    }
}
