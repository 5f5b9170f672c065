/*
 * Holds gradient settings for fluent use. setGradient parses the colors and checks the angle, then
 * returns the same builder for chaining.
 */
package app.gradient.builder

import kotlin.jvm.JvmOverloads

class GradientBuilder {
    internal lateinit var colors: IntArray
    internal var angle: Int = 0
    internal var radius: Float = 0f
    internal var shape: Int = android.graphics.drawable.GradientDrawable.RECTANGLE
    internal var direction: Int = 0

    companion object

    @JvmOverloads
    fun setGradient(angle: Int, startColor: String, endColor: String, centerColor: String? = null): GradientBuilder {
        val startColorInt = ColorParser.parseColor(startColor)
        val endColorInt = ColorParser.parseColor(endColor)
        val centerColor = if (centerColor == null) null else ColorParser.parseColor(centerColor)
        // Angles must be multiples of 45, so 90 or -45 pass and 30 throws. Invalid color strings
        // do not throw; they become transparent.
        if (angle % 45 != 0) throw IllegalArgumentException("'angle' attribute to be a multiple of 45")
        // With a center color the order is start, center, end; without one it is start, end.
        this.colors = if (centerColor != null) intArrayOf(startColorInt, centerColor, endColorInt) else intArrayOf(startColorInt, endColorInt)
        this.angle = angle
        return this
    }
}
