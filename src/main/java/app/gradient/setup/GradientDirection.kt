/*
 * Maps eight gradient directions to angles in 45-degree steps, counterclockwise from left-to-right
 * at 0.
 */
package app.gradient.setup

enum class GradientDirection(val angle: Int) {
    LEFT_RIGHT(0),
    LEFT_BOTTOM_RIGHT_TOP(45),
    BOTTOM_TOP(90),
    RIGHT_BOTTOM_LEFT_TOP(135),
    RIGHT_LEFT(180),
    RIGHT_TOP_LEFT_BOTTOM(225),
    TOP_BOTTOM(270),
    LEFT_TOP_RIGHT_BOTTOM(315)
}
