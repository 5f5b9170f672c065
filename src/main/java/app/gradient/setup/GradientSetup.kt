package app.gradient.setup

import app.gradient.builder.GradientBuilder
import app.gradient.builder.Shape

internal class GradientSetup(shape: Shape) {
    val builder = GradientBuilder().apply { direction = when (shape) {
            Shape.GradientRectArrowsLeft -> 1
            Shape.GradientRectArrowsRight -> 2
            else -> 0
        }
    }
}
