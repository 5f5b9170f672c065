package com.oooo.OOoO.O

import android.graphics.Color
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import app.binding2.WallpaperHelper

/**
 * The app's live wallpaper. Its engine paints the wallpaper and tells [WallpaperHelper]
 * when it becomes active or visible, which the wallpaper flows wait on.
 */
class LiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = LiveEngine()

    inner class LiveEngine : Engine() {

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            WallpaperHelper.dispatchActiveState(!isPreview)
            draw(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            WallpaperHelper.setVisibleState(visible, WallpaperHelper.isWallpaperActive(applicationContext))
            if (visible) draw(surfaceHolder)
        }

        private fun draw(holder: SurfaceHolder) {
            val canvas = try {
                holder.lockCanvas()
            } catch (e: Exception) {
                null
            } ?: return
            try {
                canvas.drawColor(Color.rgb(0x30, 0x5C, 0x8C))
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }
}
