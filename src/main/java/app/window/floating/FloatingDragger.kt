/*
 * Lets the user drag a rectangle held by WallpaperRenderer with one finger and snaps it to a side
 * edge on release. onTouchEvent is the entry point. On ACTION_DOWN it stores the screen size, a
 * copy of the start rect and the touch origin in this singleton's fields. ACTION_MOVE then hands
 * each point to dragBy, and ACTION_UP calls snapToEdge, ends the drag and may apply a pending
 * reload. The caller's function runs after each change.
 */
package app.window.floating

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.MotionEvent
import app.http.log.LogManager
import app.binding2.WallpaperHelper
import app.ui.wpp.window.floating.popup.WallpaperPopupItem
import app.binding.util.ScreenUtils2
import com.natives.codec.strings.NativeStringDecoder
import kotlin.math.abs

object FloatingDragger {
    private var screenWidth = 0
    private var screenHeight = 0
    private var touchOrigin = Point(0, 0)
    private var initialRect: Rect? = null
    private var isDragging = false
    private var isTouchInBounds = false

    private val overlayView: LogManager.TaggedLogger
        get() {
            return LogManager.getLogger(NativeStringDecoder.decodeString(byteArrayOf(), 33))
        }

    /**
     * 将可点击区域贴靠到屏幕左边缘或右边缘
     */
    private fun snapToEdge(touchPoint: Point) {
        val renderer = WallpaperRenderer.getInstance()
        val bitmap = renderer.getBitmap2(WallpaperPopupItem.Type.PRIMARY)
        val bitmapWidth = bitmap?.width ?: 0

        // The side depends on where the finger is released, not on where the rect is. With
        // screenWidth 1080, x 400 snaps left and x 700 snaps right. The width becomes the primary
        // bitmap's width, or 0 when there is none, so the result spans 0..w or 1080-w..1080.
        if (touchPoint.x < screenWidth / 2) {
            // 贴靠左边缘：纵坐标沿用当前区域，宽度为位图宽度
            val bounds = renderer.computeBounds(WallpaperHelper.getContext())
            val top = bounds?.top ?: 0
            val bottom = renderer.computeBounds(WallpaperHelper.getContext())?.bottom ?: 0
            renderer.setBounds(Rect(0, top, bitmapWidth, bottom))
        } else {
            // 贴靠右边缘：纵坐标沿用当前区域，宽度为位图宽度
            val bounds = renderer.computeBounds(WallpaperHelper.getContext())
            val top = bounds?.top ?: 0
            val bottom = renderer.computeBounds(WallpaperHelper.getContext())?.bottom ?: 0
            renderer.setBounds(Rect(screenWidth - bitmapWidth, top, screenWidth, bottom))
        }
    }

    /**
     * 手指滑动拖动
     */
    private fun dragBy(touchPoint: Point) {
        // This does nothing until a drag has recorded a start rect. Offsets are always applied to
        // initialRect, not to the current bounds, so each move places the rect relative to where
        // the drag began instead of accumulating.
        initialRect?.let { initial ->
            var deltaX = abs(touchPoint.x - touchOrigin.x)
            var deltaY = abs(touchPoint.y - touchOrigin.y)

            val renderer = WallpaperRenderer.getInstance()
            if (touchPoint.x > touchOrigin.x) {
                // 手指拖动到右侧
                if (initial.right + deltaX > screenWidth) {
                    deltaX = screenWidth - initial.right
                }
                renderer.setBounds(
                    Rect(
                        initial.left + deltaX,
                        renderer.computeBounds(WallpaperHelper.getContext())?.top ?: 0,
                        initial.right + deltaX,
                        renderer.computeBounds(WallpaperHelper.getContext())?.bottom ?: 0
                    )
                )
            } else {
                // 手指拖动到左侧
                if (initial.left - deltaX < 0) {
                    deltaX = initial.left
                }
                renderer.setBounds(
                    Rect(
                        initial.left - deltaX,
                        renderer.computeBounds(WallpaperHelper.getContext())?.top ?: 0,
                        initial.right - deltaX,
                        renderer.computeBounds(WallpaperHelper.getContext())?.bottom ?: 0
                    )
                )
            }
            // The vertical step reads left and right back from computeBounds rather than from
            // initialRect, and sets the bounds a second time after the horizontal step.
            if (touchPoint.y > touchOrigin.y) {
                // 手指拖动到底部
                if (initial.bottom + deltaY > screenHeight) {
                    deltaY = screenHeight - initial.bottom
                }
                renderer.setBounds(
                    Rect(
                        renderer.computeBounds(WallpaperHelper.getContext())?.left ?: 0,
                        initial.top + deltaY,
                        renderer.computeBounds(WallpaperHelper.getContext())?.right ?: 0,
                        initial.bottom + deltaY
                    )
                )
            } else {
                // 手指拖动到顶部
                if (initial.top - deltaY < 0) {
                    deltaY = initial.top
                }
                renderer.setBounds(
                    Rect(
                        renderer.computeBounds(WallpaperHelper.getContext())?.left ?: 0,
                        initial.top - deltaY,
                        renderer.computeBounds(WallpaperHelper.getContext())?.right ?: 0,
                        initial.bottom - deltaY
                    )
                )
            }

        }
    }

    fun onTouchEvent(event: MotionEvent, context: Context, function: () -> Unit) {
        // This compares event.action directly. Pointer down and up events from extra fingers carry
        // a pointer index in their action value, so they match none of these branches.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val renderer = WallpaperRenderer.getInstance()
                // 判断是否可以拖动
                val bounds = renderer.computeBounds(WallpaperHelper.getContext())
                isDragging = bounds != null && bounds.contains(event.x.toInt(), event.y.toInt())
                // 判断按下时是否在可点击区域内
                val bottomBounds = renderer.computeBottomBounds(WallpaperHelper.getContext())
                isTouchInBounds = bottomBounds != null && bottomBounds.contains(event.x.toInt(), event.y.toInt())
                if (isDragging) {
                    screenWidth = ScreenUtils2.getScreenWidth(context)
                    screenHeight = ScreenUtils2.getRealScreenHeight(context)
                    // 记录初始的边界矩形
                    initialRect = Rect(renderer.computeBounds(WallpaperHelper.getContext()))
                    // 记录按下时的手指位置
                    touchOrigin = Point(event.x.toInt(), event.y.toInt())
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    // 手指滑动拖动
                    dragBy(Point(event.x.toInt(), event.y.toInt()))
                    function()
                }
            }

            // Snapping and endDrag run before isDragging is cleared. The reload check is separate,
            // so it also runs for a tap that never started a drag.
            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    // 将可点击区域贴靠到屏幕左边缘或右边缘
                    snapToEdge(Point(event.x.toInt(), event.y.toInt()))
                    // 拖拽结束
                    WallpaperRenderer.getInstance().endDrag()
                    isDragging = false
                    function()
                }
                // 如果按下时在可点击区域内，应用待处理的重载
                if (isTouchInBounds) {
                    val renderer = WallpaperRenderer.getInstance()
                    if (renderer.isReloadPending()) {
                        renderer.applyPendingReload()
                        function()
                    }
                }
            }
        }
    }
}
