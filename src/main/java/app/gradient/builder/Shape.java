package app.gradient.builder;

public enum Shape {
    RECTANGLE, OVAL, LINE;
}
