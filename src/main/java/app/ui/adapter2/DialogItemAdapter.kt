/*
 * Binds TabItem rows for a list, filling the title and showing optional views only when their item
 * field has content.
 */
package app.ui.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.ui.base.adapter.BaseItemAdapter
import app.ui.tab.item.TabItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qhx.ssewm.R

class DialogItemAdapter(layout: Int) : BaseItemAdapter(layout) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        // Any item that is not a TabItem throws ClassCastException here.
        val item = item as TabItem
        helper.itemView.run {
            // Each safe call skips a view whose id is absent from the layout, so one adapter
            // serves several layouts.
            findViewById<TextView>(R.id.title)?.text = item.title
            findViewById<TextView>(R.id.xoy)?.run {
                // An empty subtitle sets the view to GONE, so it takes no space.
                visibility = if(item.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
                text = item.subtitle
            }
            findViewById<TextView>(R.id.rkj)?.run {
                visibility = if(item.iconName.isNotEmpty()) View.VISIBLE else View.GONE
                text = item.iconName
            }
            findViewById<ImageView>(R.id.ctt)?.run {
                // index is used as a drawable resource id; 0 means no icon and hides the view.
                visibility = if(item.index != 0) View.VISIBLE else View.GONE
                setImageResource(item.index)
            }
            findViewById<ImageView>(R.id.fcx)?.run {
                // The marker is shown only on the selected row.
                visibility = if(item.selected) View.VISIBLE else View.GONE
            }
        }

    }
}
