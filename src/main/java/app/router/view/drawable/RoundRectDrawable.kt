/*
 * Draws a filled rectangle with an optional stroke and separate pressed colours, rounding the
 * corners only when the radius exceeds 1. Colour and radius setters call invalidateSelf only when
 * the value changes. onStateChange keeps the pressed flag that draw reads to pick colours, and
 * onBoundsChange copies the bounds into rect, which draw and getOutline use for rounded shapes.
 * Padding and intrinsic size come only from setPadding and setSize.
 */
package app.router.view.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.StateSet
import androidx.annotation.RequiresApi
import app.util.DensityUtils

/**
 * 可设置 **不稳定的** 圆角矩形背景色的drawable.
 * @param fillColor 填充颜色
 */
@Suppress("DEPRECATION")
class RoundRectDrawable(context: Context?, fillColor: Int) : Drawable() {

    private val pressedState = intArrayOf(android.R.attr.state_pressed)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    var fillColor = fillColor
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }
    var strokeColor: Int = Color.TRANSPARENT
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }
    /**
     * A redraw is requested only while pressed, because draw reads this colour only then.
     */
    var pressedColor: Int = Color.TRANSPARENT
        set(value) {
            if (field != value) {
                field = value
                if (pressed)
                    invalidateSelf()
            }
        }
    var pressedStrokeColor: Int = Color.TRANSPARENT
        set(value) {
            if (field != value) {
                field = value
                if (pressed)
                    invalidateSelf()
            }
        }
    var strokeWidth = 1f

    /**
     * 圆角半径
     */
    var radius: Float = context?.let { context -> DensityUtils.dpToPx(context, 2) } ?: 5f
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    /**
     * 是否是椭圆
     */
    var circle = false
        set(value) {
            field = value
        }

    private val rect = RectF()
    /**
     * Only onStateChange writes this flag; draw uses it to choose the pressed colours.
     */
    private var pressed: Boolean = false
    private val padding = Rect()
    private val size = Point()

    /**
     * Reporting stateful when a pressed colour is set lets state changes reach onStateChange.
     */
    override fun isStateful(): Boolean {
        if (this.pressedColor != Color.TRANSPARENT)
            return true
        return super.isStateful()
    }

    /**
     * 不支持透明度
     */
    override fun setAlpha(alpha: Int) {}

    /**
     * 接口方法，不做处理
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * 不支持透明度设置
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * While pressedColor is transparent, the flag is left unchanged and false is returned, so no
     * redraw is requested.
     */
    override fun onStateChange(state: IntArray): Boolean {
        if (pressedColor == Color.TRANSPARENT) return false
        val pressed = this.pressed
        this.pressed = StateSet.stateSetMatches(pressedState, state)
        // Returns true, asking for a redraw, when the pressed flag flipped.
        return pressed != this.pressed || super.onStateChange(state)
    }

    /**
     * Uses the size from setSize, and any value of 0 or less falls back to 35; for example,
     * setSize(0, 48) reports 35 wide and 48 high.
     */
    override fun getIntrinsicHeight(): Int = size.y.let { if (it <= 0) 35 else it }

    override fun getIntrinsicWidth(): Int = size.x.let { if (it <= 0) 35 else it }

    /**
     * 绘制内容
     */
    override fun draw(canvas: Canvas) {
        // A transparent pressed colour means no override, so the normal fill is kept even while
        // pressed.
        val fillColor = if (pressed && pressedColor != Color.TRANSPARENT) pressedColor else this.fillColor
        paint.color = fillColor
        val strokeColor = if (pressed && pressedStrokeColor != Color.TRANSPARENT) pressedStrokeColor else this.strokeColor
        // Nothing is drawn when both the fill and the stroke resolve to transparent.
        if (paint.color == Color.TRANSPARENT && strokeColor == Color.TRANSPARENT) return
        // A radius of 1 or less draws square corners from bounds instead of rect.
        if (radius > 1) {
            canvas.drawRoundRect(rect, radius, radius, paint)
        } else {
            canvas.drawRect(bounds, paint)
        }
        if (strokeColor != Color.TRANSPARENT) {
            // The same paint is switched to STROKE for the border and then restored, so the next
            // draw fills again.
            val style = paint.style
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = strokeColor
            if (radius > 1) {
                canvas.drawRoundRect(rect, radius, radius, paint)
            } else {
                canvas.drawRect(bounds, paint)
            }
            paint.style = style
        }
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding.set(left, top, right, bottom)
        invalidateSelf()
    }

    override fun getPadding(padding: Rect): Boolean {
        // Custom padding is reported only when some side is nonzero; all zeros fall back to
        // Drawable's default.
        if (this.padding.left != 0 || this.padding.top != 0 || this.padding.right != 0 || this.padding.bottom != 0) {
            padding.set(this.padding)
            return true
        }
        return super.getPadding(padding)
    }

    /**
     * 位置变化后重置绘制面区域
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // rect must follow bounds, because draw and getOutline read it for the rounded shape.
        rect.set(bounds)
        // In circle mode the radius becomes half the height, so bounds 40 high give 20 and
        // semicircular ends; setting circle alone does not recompute it until the bounds change.
        if (circle) {
            radius = rect.height() / 2f
        }
    }

    fun setSize(width: Int, height: Int) {
        size.set(width, height)
        invalidateSelf()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getOutline(outline: Outline) {
        // Mirrors the shape used in draw so the view outline has the same corners, with alpha 1
        // marking it fully opaque.
        if (radius > 1) {
            outline.setRoundRect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt(), radius)
        } else {
            outline.setRect(bounds)
        }
        outline.alpha = 1f
    }

    companion object {
        /**
         * Without a context, the default radius is 5 pixels rather than 2 dp. The fill here is
         * transparent, so nothing is drawn until fillColor or strokeColor is set.
         */
        @JvmStatic
        fun withRadius(radius: Float) = RoundRectDrawable(null, Color.TRANSPARENT).also { it.radius = radius }

        /**
         * Circle mode makes the radius follow half the bounds height, giving pill-shaped ends.
         */
        @JvmStatic
        fun solid(color: Int) = RoundRectDrawable(null, color).also { it.circle = true }

        @JvmStatic
        fun solidWithRadius(color: Int, radius: Float) = RoundRectDrawable(null, color).also { it.radius = radius }
    }
}
