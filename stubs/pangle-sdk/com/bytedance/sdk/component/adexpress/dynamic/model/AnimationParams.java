/* Stands for a part of the Pangle SDK's dynamic template renderer (com.bytedance.sdk.component.adexpress.dynamic) that its carried model and animation classes call; written from those callers. */
package com.bytedance.sdk.component.adexpress.dynamic.model;

/**
 * One animation of a template element, as the model (adStates) reads it from the template JSON.
 * The effect animators read some values under their own names (see the getters at the end).
 */
public class AnimationParams {
    private String name;
    private double duration;
    private double startOffset;
    private double scaleX;
    private String timingFunction;
    private double delay;
    private int iterationCount;
    private String direction;
    private double scaleY;
    private int translateX;
    private long startTime;
    private int translateY;
    private int repeatCount;
    private int rotation;
    private int opacity;
    private String fillMode;
    private String transformOrigin;
    private int zIndex;
    private int angle;
    private String type;
    private int steps;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(double startOffset) {
        this.startOffset = startOffset;
    }

    public double getScaleX() {
        return scaleX;
    }

    public void setScaleX(double scaleX) {
        this.scaleX = scaleX;
    }

    public String getTimingFunction() {
        return timingFunction;
    }

    public void setTimingFunction(String timingFunction) {
        this.timingFunction = timingFunction;
    }

    public double getDelay() {
        return delay;
    }

    public void setDelay(double delay) {
        this.delay = delay;
    }

    public int getIterationCount() {
        return iterationCount;
    }

    public void setIterationCount(int iterationCount) {
        this.iterationCount = iterationCount;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public double getScaleY() {
        return scaleY;
    }

    public void setScaleY(double scaleY) {
        this.scaleY = scaleY;
    }

    public int getTranslateX() {
        return translateX;
    }

    public void setTranslateX(int translateX) {
        this.translateX = translateX;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getTranslateY() {
        return translateY;
    }

    public void setTranslateY(int translateY) {
        this.translateY = translateY;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public String getFillMode() {
        return fillMode;
    }

    public void setFillMode(String fillMode) {
        this.fillMode = fillMode;
    }

    public String getTransformOrigin() {
        return transformOrigin;
    }

    public void setTransformOrigin(String transformOrigin) {
        this.transformOrigin = transformOrigin;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    /** The animation kind: the type value. */
    public String getAnimationType() {
        return type;
    }

    /** The bounce variant: the direction value. */
    public String getBounceType() {
        return direction;
    }

    /** The bounce height in dp: the translateY value. */
    public float getBounceDistance() {
        return translateY;
    }

    /** Width or height expansion: the direction value. */
    public String getExpandMode() {
        return direction;
    }

    /** The pulse amplitude: the translateX value. */
    public float getPulseValue() {
        return translateX;
    }

    /** Kept on the view as a tag: the direction value. */
    public String getDirectionFlag() {
        return direction;
    }

    /** Kept on the view as a tag: the fillMode value. */
    public String getClipTag() {
        return fillMode;
    }

    /** Kept on the view as a tag: the transformOrigin value. */
    public String getScaleTag() {
        return transformOrigin;
    }
}
