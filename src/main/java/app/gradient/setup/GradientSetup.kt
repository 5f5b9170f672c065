/*
 * Presets a GradientBuilder from a Shape. GradientRectArrowsLeft sets direction 1,
 * GradientRectArrowsRight sets 2, and all other shapes set 0. OVAL and LINE map to the matching
 * GradientDrawable shapes, and everything else maps to RECTANGLE.
 */
package app.gradient.setup

import app.gradient.builder.GradientBuilder
import app.gradient.builder.Shape

internal class GradientSetup(shape: Shape) {
    val builder = GradientBuilder().apply { direction = when (shape) {
            Shape.GradientRectArrowsLeft -> 1
            Shape.GradientRectArrowsRight -> 2
            else -> 0
        }
        this.shape = when (shape) {
            Shape.OVAL -> android.graphics.drawable.GradientDrawable.OVAL
            Shape.LINE -> android.graphics.drawable.GradientDrawable.LINE
            else -> android.graphics.drawable.GradientDrawable.RECTANGLE
        }
    }
}
