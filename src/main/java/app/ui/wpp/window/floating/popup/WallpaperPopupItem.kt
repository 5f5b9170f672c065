package app.ui.wpp.window.floating.popup

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * The text popups shown on the live wallpaper: a primary one and a secondary one below it.
 * It keeps what each shows; the wallpaper renderer draws them.
 */
object WallpaperPopupItem {

    enum class Type { PRIMARY, SECONDARY }

    /** What a popup shows: its text, and the id of the item it stands for. */
    class Item(val text: String, val id: String)

    private val items = HashMap<Type, Item>()

    /** The application context of the last popup shown. */
    @JvmStatic
    var context: Context? = null
        private set

    /** Shows [text] (item [id]) in the popup of [type]. */
    @JvmStatic
    fun show(context: Context, type: Type, text: String, id: String) {
        this.context = context.applicationContext ?: context
        synchronized(items) { items[type] = Item(text, id) }
    }

    private val icons = HashMap<Type, Drawable?>()

    /** Sets the popup of [type] up at start: its icon and the text it shows first. */
    @JvmStatic
    fun configure(type: Type, icon: Drawable?, text: String) {
        synchronized(items) {
            icons[type] = icon
            items[type] = Item(text, "")
        }
    }

    /** Shows a restored item's [text] in the popup of [type]. */
    @JvmStatic
    fun addItem(context: Context, type: Type, text: String) {
        show(context, type, text, "")
    }

    /** What the popup of [type] shows, or null when nothing was shown there. */
    @JvmStatic
    fun get(type: Type): Item? = synchronized(items) { items[type] }
}
