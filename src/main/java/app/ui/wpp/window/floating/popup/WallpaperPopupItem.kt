package app.ui.wpp.window.floating.popup

import android.content.Context
import app.window.floating.WallpaperRenderer

/** The text popups drawn on the live wallpaper: a primary one and a secondary one below it. */
object WallpaperPopupItem {

    enum class Type { PRIMARY, SECONDARY }

    /** Shows [text] (item [id]) in the popup of [type]; the renderer draws it on its next frame. */
    @JvmStatic
    fun show(context: Context, type: Type, text: String, id: String) {
        WallpaperRenderer.getInstance().setItem(context, type, text, id)
    }
}
