/*
 * Binds a TileItem into views that a subclass supplies, and keeps the view list and view reference
 * needed after binding. createView asks the subclass for a root, then handles each slot the
 * subclass overrides: it adds the view to registerViews, stores the view's id on the item and
 * fills it from the item's data. registerView later passes that list to the item's binder, so it
 * relies on createView having run first. showConsumer reports readiness once layout is done, and
 * setView and getView hold the view through a SoftReference.
 */
package app.ads.cache2.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.codec.strings.decodeString
import app.imageloader.impl.ImageViewLoader
import app.imageloader.resource.Callback2
import app.view.state.TileItem
import com.natives.codec.strings.NativeStringDecoder
import java.lang.ref.SoftReference

abstract class NativeAdRenderer : AdViewRenderer {

    companion object {
        private val TAG = decodeString(byteArrayOf(), 185)
    }

    /**
     * The garbage collector may clear a soft reference under memory pressure, so getView can
     * return null even after setView.
     */
    private var viewRef: SoftReference<View>? = null

    /**
     * Filled in slot order during createView and read by registerView; the close view is never
     * added.
     */
    private val registerViews = ArrayList<View>()

    override fun createView(context: Context, group: ViewGroup, item: TileItem): View {

        // Resetting here keeps views from an earlier item off the list when the renderer is
        // reused.
        registerViews.clear()

        // getRoot runs before any slot getter is read, so subclasses can inflate here and return
        // child views from the getters.
        val view = getRoot(context, group, item)

        item.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 52), layoutId)

        mediaContainer?.let { mediaContainer ->
            registerViews.add(mediaContainer)
            item.putExtra(decodeString(byteArrayOf(), 226), mediaContainer.id)
            // The anchor is detached from its current parent first, because addView throws if the
            // child already has a parent; this also removes the old parent's other children.
            mediaContainer.removeAllViews()
            val parent = item.anchor.parent
            if (parent is ViewGroup) {
                parent.removeAllViews()
            }
            mediaContainer.addView(item.anchor)
        }

        titleView?.let { titleView ->
            registerViews.add(titleView)
            item.putExtra(decodeString(byteArrayOf(), 146), titleView.id)
            titleView.text = item.label
        }

        descView?.let { descView ->
            registerViews.add(descView)
            item.putExtra(decodeString(byteArrayOf(), 25), descView.id)
            descView.text = item.description
        }

        actionButtonView?.let { actionButtonView ->
            registerViews.add(actionButtonView)
            item.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 123), actionButtonView.id)
            actionButtonView.text = item.caption
        }

        iconView?.let { iconView ->
            registerViews.add(iconView)
            item.putExtra(decodeString(byteArrayOf(), 78), iconView.id)
            ImageViewLoader.getInstance().loadIntoViewCompact(iconView, item.hint)
        }

        logoView?.let { logoView ->
            registerViews.add(logoView)
            item.putExtra(decodeString(byteArrayOf(), 196), logoView.id)
            // The logo is shown only for a non-null, unrecycled bitmap; otherwise its visibility
            // is left as the layout set it.
            item.icon?.let { icon ->
                if (!icon.isRecycled) {
                    logoView.visibility = View.VISIBLE
                    logoView.setImageBitmap(icon)
                }
            }
        }

        markView?.let { markView ->
            registerViews.add(markView)
            item.putExtra(decodeString(byteArrayOf(), 49), markView.id)
            // The mark is visible only when note equals this constant; any other value, including
            // null, hides it with GONE.
            if (item.note == decodeString(byteArrayOf(), 113)) {
                markView.visibility = View.VISIBLE
            } else {
                markView.visibility = View.GONE
            }
        }

        closeView?.let { closeView ->
            closeView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The listener is looked up at click time, so one set after createView is
                    // still used; a null listener makes the click do nothing.
                    item.clickListener?.onClick(v)
                }
            })
        }

        return view
    }

    abstract fun getRoot(context: Context, group: ViewGroup, item: TileItem) : View

    /**
     * 0 unless a subclass overrides it; createView stores it on the item either way.
     */
    open val layoutId: Int get() = 0

    // 媒体
    open val mediaContainer: ViewGroup? get() = null

    open val titleView: TextView? get() = null

    open val descView: TextView? get() = null

    open val iconView: ImageView? get() = null

    open val logoView: ImageView? get() = null

    open val markView: View? get() = null

    open val closeView: View? get() = null

    open val actionButtonView: TextView? get() = null

    override fun showConsumer(group: ViewGroup, callback: Callback2<Boolean>) {
        // The callback fires at once if the group is laid out with no pending layout; otherwise it
        // waits for the next layout change and never receives false.
        if (ViewCompat.isLaidOut(group) && !group.isLayoutRequested) {
            callback.accept(true)
        } else {
            group.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first keeps the callback to a single call.
                    v.removeOnLayoutChangeListener(this)
                    callback.accept(true)
                }
            })
        }
    }

    override fun getView(): View? {
        return viewRef?.get()
    }

    override fun registerView(context: Context, group: ViewGroup, item: TileItem) {
        // Does nothing when the item has no binder.
        item.binder?.accept(group, registerViews)
    }

    override fun setView(view: View) {
        viewRef = SoftReference(view)
    }
}
