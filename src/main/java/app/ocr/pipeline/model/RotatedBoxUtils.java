/*
 * Geometry helpers for rotated text boxes. selectBox picks the box a parcel carries, cornerPoints
 * turns it into four integer corners, and boundingRect encloses those corners in an axis-aligned
 * Rect, optionally through a Matrix.
 */
package app.ocr.pipeline.model;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

import app.ocr.vision.internal.BoxParcel;
import app.ocr.vision.internal.RotatedBox;

/** Utility methods for some common boxes manipulations such as rotations. */

public final class RotatedBoxUtils {

    /** Selects the box to use from the parcel. */
    public static RotatedBox selectBox(BoxParcel parcel) {
        // Preference order is primary, then secondary, then the parcel's own box as the fallback.
        if (parcel.hasPrimary()) {
            return parcel.primary().box();
        } else if (parcel.hasSecondary()) {
            return parcel.secondary().rotatedBox();
        } else {
            return parcel.box();
        }
    }

    /** Returns the four corner points in clock-wise order. */
    public static List<Point> cornerPoints(RotatedBox box) {
        // Worked example: left 10, top 20, width 100, height 50, angle 0 gives sin 0 and cos 1, so
        // the corners are (10,20), (110,20), (110,70) and (10,70). Casting to int truncates toward
        // zero.
        Point[] points = new Point[4];
        double radian = Math.sin(Math.toRadians(box.angle()));
        double cos = Math.cos(Math.toRadians(box.angle()));
        points[0] = new Point(box.left(), box.top());
        points[1] =
                new Point(
                        (int) (box.left() + box.width() * cos),
                        (int) (box.top() + box.width() * radian));
        points[2] =
                new Point(
                        (int) (points[1].x - box.height() * radian),
                        (int) (points[1].y + box.height() * cos));
        // The fourth corner closes the parallelogram as p0 + p2 - p1. This avoids a fourth trig
        // computation and keeps opposite sides equal after rounding.
        points[3] =
                new Point(
                        points[0].x + points[2].x - points[1].x, points[0].y + points[2].y - points[1].y);
        return Arrays.asList(points);
    }

    /** Returns the axis-aligned bounding box of the four corner points of the rotate box. */
    public static Rect boundingRect(List<Point> corners, @Nullable Matrix rotationMatrix) {
        // The sentinels let the first corner set every bound. With an empty list they stay in
        // place, so left exceeds right.
        int leftX = Integer.MAX_VALUE;
        int rightX = Integer.MIN_VALUE;
        int upperBound = Integer.MAX_VALUE;
        int lowerBound = Integer.MIN_VALUE;
        for (Point corner : corners) {
            leftX = Math.min(leftX, corner.x);
            rightX = Math.max(rightX, corner.x);
            upperBound = Math.min(upperBound, corner.y);
            lowerBound = Math.max(lowerBound, corner.y);
        }
        RectF result = new RectF(leftX, upperBound, rightX, lowerBound);
        // The matrix is applied after the bounds are found. mapRect transforms the rectangle and
        // stores back the axis-aligned bounds of the result. round then snaps each edge to the
        // nearest integer.
        if (rotationMatrix != null) {
            rotationMatrix.mapRect(result);
        }
        Rect finalResult = new Rect();
        result.round(finalResult);
        return finalResult;
    }
}
