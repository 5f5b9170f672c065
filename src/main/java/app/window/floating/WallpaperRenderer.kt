package app.window.floating

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import app.ui.wpp.window.floating.popup.WallpaperPopupItem

/**
 * Draws the popup texts of the live wallpaper into bitmaps and keeps the region where they stand.
 * The user drags that region (FloatingDragger); after a number of frames, or when the wallpaper
 * changes, the bitmaps are due to be drawn again.
 */
class WallpaperRenderer private constructor() {

    private class Drawn(val text: String, val bitmap: Bitmap)

    private val drawn = HashMap<WallpaperPopupItem.Type, Drawn>()
    private var bounds: Rect? = null
    private var reloadPending = false
    private var dragging = false
    private var frames = 0

    /** Seconds between two refreshes of the popup texts. */
    var refreshIntervalSeconds: Int = 0
        private set

    /** Frames drawn before the bitmaps are drawn again; 0 never. */
    var frameThreshold: Int = 0
        private set

    /** The bitmap of the popup of [type]: its text drawn once, and again after a reload. */
    fun getBitmap2(type: WallpaperPopupItem.Type): Bitmap? {
        val item = WallpaperPopupItem.get(type) ?: return null
        val context = WallpaperPopupItem.context ?: return null
        val current = drawn[type]
        if (current != null && current.text == item.text) {
            return current.bitmap
        }
        return render(context, item.text).also { drawn[type] = Drawn(item.text, it) }
    }

    /** The region of the primary popup: the one set by dragging, else the right edge at a third of the height. */
    fun computeBounds(context: Context): Rect? {
        bounds?.let { return it }
        val bitmap = getBitmap2(WallpaperPopupItem.Type.PRIMARY) ?: return null
        val metrics = context.resources.displayMetrics
        val top = metrics.heightPixels / 3
        return Rect(metrics.widthPixels - bitmap.width, top, metrics.widthPixels, top + bitmap.height)
    }

    /** The region of the secondary popup, right below the primary one. */
    fun computeBottomBounds(context: Context): Rect? {
        val top = computeBounds(context) ?: return null
        val bitmap = getBitmap2(WallpaperPopupItem.Type.SECONDARY) ?: return null
        return Rect(top.left, top.bottom, top.left + bitmap.width, top.bottom + bitmap.height)
    }

    fun setBounds(rect: Rect) {
        dragging = true
        bounds = Rect(rect)
    }

    fun endDrag() {
        dragging = false
    }

    /** Counts a drawn frame (none while the region is dragged); at the threshold the bitmaps are due to be drawn again. */
    fun recordFrame() {
        if (dragging) return
        frames++
        if (frameThreshold in 1..frames) {
            frames = 0
            reloadPending = true
        }
    }

    fun requestReload() {
        reloadPending = true
    }

    fun isReloadPending(): Boolean = reloadPending

    fun applyPendingReload() {
        reloadPending = false
        frames = 0
        drawn.clear()
    }

    fun setRefreshIntervalSeconds(seconds: Int) {
        refreshIntervalSeconds = seconds
    }

    fun setFrameThreshold(frames: Int) {
        frameThreshold = frames
    }

    /** A setting of the popups changed: they are drawn again with it. */
    fun onSettingChanged(setting: String) {
        reloadPending = true
    }

    private fun render(context: Context, text: String): Bitmap {
        val density = context.resources.displayMetrics.density
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 14 * density
        }
        val padding = (8 * density).toInt()
        val width = paint.measureText(text).toInt().coerceAtLeast(1) + 2 * padding
        val height = (paint.fontSpacing + 2 * padding).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(0x99000000.toInt())
        canvas.drawText(text, padding.toFloat(), padding - paint.ascent(), paint)
        return bitmap
    }

    companion object {
        private val shared: WallpaperRenderer by lazy { WallpaperRenderer() }

        @JvmStatic
        fun getInstance(): WallpaperRenderer = shared
    }
}
