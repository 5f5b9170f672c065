/*
 * Supplies two menu entries, each pairing a drawable id with a title from the app context's string
 * resources.
 */
package app.dialog.agreement

import app.ui.base3.AppContextHolder
import com.qhx.ssewm.R

/**
 * 菜单项数据（图标+标题）
 */
object MenuItemProvider {
    /**
     * Titles are resolved on every call, not cached.
     */
    fun getMenuItems(): List<MenuItem> {
        val context = AppContextHolder.appContext
        return mutableListOf(
            MenuItem(R.drawable.ssn, context.getString(R.string.zlk)),
            MenuItem(R.drawable.dvr, context.getString(R.string.d05))
        )
    }
}
