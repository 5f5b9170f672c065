package app.gradient.builder;

public enum Shape {
    RECTANGLE, OVAL, LINE,
    // rectangles with an arrow on the left or right side (GradientSetup gives them a direction)
    GradientRectArrowsLeft, GradientRectArrowsRight;
}
