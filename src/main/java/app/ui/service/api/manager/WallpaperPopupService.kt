package app.ui.service.api.manager

import android.content.Context
import app.service.api.ResultCallback
import com.alibaba.android.arouter.facade.template.IProvider

/** The routed service that drives the popups shown on the live wallpaper. */
interface WallpaperPopupService : IProvider {
    override fun init(context: Context)

    fun isReady(): Boolean

    /** Shows each (id, text) in the primary popup. */
    fun setTabs(tabs: List<Pair<Int, String>>)

    fun addCallback(callback: ResultCallback?)

    fun clearTabs()

    /** Shows each (id, text) in the secondary popup and sets the refresh interval and frame threshold. */
    fun updateTabs(refreshes: List<Pair<Int, String>>, minute: Int, frame: Int)

    fun selectTab(tab: String)
}
