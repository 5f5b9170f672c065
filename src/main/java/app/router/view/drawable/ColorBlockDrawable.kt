/*
 * A Drawable that fills its bounds, shrunk by four pixel insets, with one solid color, while
 * reporting a fixed intrinsic size. A color of 0 draws nothing. The Paint and Rect are created on
 * the first real draw and then reused. Changing the color or insets does not invalidate the
 * drawable, so the caller must trigger the redraw. Alpha and color filters are ignored.
 */
package app.router.view.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * The height defaults to the width, which makes the one-argument form square.
 */
class ColorBlockDrawable @JvmOverloads constructor(
    private val intrinsicWidth: Int,
    private val intrinsicHeight: Int = intrinsicWidth,
) : Drawable() {
    private var color = 0
    private var insetLeft = 0
    private var insetTop = 0
    private var insetRight = 0
    private var insetBottom = 0
    private val paintLazy = lazy { Paint() }
    private val rectLazy = lazy { Rect() }
    private val scratchRect: Rect
        get() = rectLazy.value
    private val scratchPaint: Paint
        get() = paintLazy.value


    override fun draw(canvas: Canvas) {
        // Skips all drawing for 0, which is fully transparent black.
        if (color != 0) {
            scratchPaint.color = color
            // For bounds (0,0,100,40) with insets 4,2,4,2, the filled rect is (4,2,96,38).
            scratchRect.set(bounds)
            scratchRect.left += insetLeft
            scratchRect.top += insetTop
            scratchRect.right -= insetRight
            scratchRect.bottom -= insetBottom
            canvas.drawRect(scratchRect, scratchPaint)
        }
    }

    override fun getIntrinsicHeight(): Int = intrinsicHeight

    override fun getIntrinsicWidth(): Int = intrinsicWidth

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * Reported as TRANSPARENT whatever color is set.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    fun setColor2(color: Int) {
        this.color = color
    }

    fun getColor() :Int{
        return color
    }

    fun setInsets(insetLeft: Int, insetTop: Int, insetRight: Int, insetBottom: Int) {
        this.insetLeft = insetLeft
        this.insetTop = insetTop
        this.insetRight = insetRight
        this.insetBottom = insetBottom
    }
}
