/*
 * Implements WallpaperPopupService, registered with ARouter under /wpp/srv, by forwarding its
 * calls to WallpaperPopupItem and WallpaperRenderer. init must run before setTabs or updateTabs,
 * because both dereference appContext with !!. Only one ResultCallback is held at a time, and
 * addCallback replaces it.
 */
package app.wpp.service

import android.content.Context
import app.ui.service.api.manager.WallpaperPopupService
import app.service.api.ResultCallback
import app.binding2.WallpaperHelper
import app.window.floating.WallpaperRenderer
import app.ui.wpp.window.floating.popup.WallpaperPopupItem
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/wpp/srv")
class FloatingRouteService : WallpaperPopupService {
    private var appContext: Context? = null
    private var callback: ResultCallback? = null

    fun setFloatingVisible(visible: Boolean) {
        // The state is forwarded only when a callback is set; otherwise it is dropped.
        callback?.onStateChanged(visible)
    }
    override fun init(context: Context) {
        appContext = context
    }

    override fun isReady(): Boolean {
        // A null LiveData value counts as not ready.
        return WallpaperHelper.liveWallpaperVisibleState.value == true
    }

    fun updateTexts(map: Map<String, String>) {
        callback?.onResult(map)
    }

    override fun setTabs(tabs: List<Pair<Int, String>>) {
        // Each tab is shown as a PRIMARY item with its Int id turned into a string. updateTabs
        // does the same with SECONDARY items, then passes minute and frame to the renderer.
        tabs.forEach { (id, text) ->
            WallpaperPopupItem.show(
                appContext!!,
                WallpaperPopupItem.Type.PRIMARY,
                text,
                id.toString()
            )
        }
    }

    override fun addCallback(callback: ResultCallback?) {
        this.callback = callback
    }

    override fun clearTabs() {
        WallpaperRenderer.getInstance().recordFrame()

    }


    override fun updateTabs(
        refreshes: List<Pair<Int, String>>,
        minute: Int,
        frame: Int
    ) {
        refreshes.forEach { (id, text) ->
            WallpaperPopupItem.show(
                appContext!!,
                WallpaperPopupItem.Type.SECONDARY,
                text,
                id.toString()
            )

        }
        WallpaperRenderer.getInstance()
            .setRefreshIntervalSeconds(minute)
        WallpaperRenderer.getInstance().setFrameThreshold(frame)
    }

    override fun selectTab(tab: String) {
        WallpaperRenderer.getInstance().onSettingChanged(tab)
    }


}
