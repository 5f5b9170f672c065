/*
 * Represents an axis-aligned rectangle as a top-left corner plus a width and height. It provides
 * helpers to merge two rectangles, test whether a point lies inside, measure overlap, and convert
 * to and from a JSON object holding an origin pair and a size pair. Every geometric helper derives
 * the right and bottom edges as left + width and top + height, then works on those edges.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.component.utils.Logger;
import com.encoded.text.runtime.StringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class Bounds {
    public double left;
    public double top;
    public double width;
    public double height;

    public Bounds(double left, double top, double width, double height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;

    }

    /**
     * Returns the smallest rectangle covering both, taking the minimum left and top and the
     * maximum right and bottom. For example, (0,0,10,10) and (5,5,10,10) give edges 0..15, so the
     * result is (0,0,15,15); a null a returns b unchanged.
     */
    public static Bounds union(Bounds a, Bounds b) {
        if (a == null) return b;
        if (b == null) return null;
        double al = a.left;
        double at = a.top;
        double ar = al + a.width;
        double ab = at + a.height;

        double bl = b.left;
        double bt = b.top;
        double br = bl + b.width;
        double bb = bt + b.height;
        double left = Math.min(al, bl);
        double top = Math.min(at, bt);
        double right = Math.max(ar, br);
        double bottom = Math.max(ab, bb);
        double width = Math.abs(right - left);
        double height = Math.abs(bottom - top);
        return new Bounds(left, top, width, height);
    }

    /**
     * The comparisons are strict, so points on an edge are excluded, and a zero or negative size
     * contains no points. For example, (0,0,10,10) contains (5,5) but neither (0,5) nor (10,5).
     */
    public boolean contains(double left, double top) {
        if (this.width <= 0 || this.height <= 0) {
            return false;
        }
        return left > this.left && left < this.left + this.width &&
            top > this.top && top < this.top + this.height;
    }

    /**
     * create a bounds from json ([x,y],[w,h]) or null
     */
    public static Bounds fromJson(JSONObject data) {
        if (null == data) return null;
        JSONArray origin = data.optJSONArray(StringDecoder.decodeString(new byte[]{}, 201));
        JSONArray size = data.optJSONArray(StringDecodeKt.decode(new byte[]{}, 175));
        // Both arrays must have exactly two entries, or null is returned.
        if (null == origin || origin.length() != 2 || null == size || size.length() != 2) return null;
        // The origin is read as doubles, but the size is read with optInt, so a width of 12.7
        // becomes 12. Missing entries give NaN for the origin and 0 for the size.
        return new Bounds(origin.optDouble(0), origin.optDouble(1), size.optInt(0), size.optInt(1));
    }

    /**
     * transform a Bounds to a json object holding [x,y] and [w,h] arrays, or null
     */
    public static JSONObject toJson(Bounds bounds) {
        if (null == bounds) return null;
        try {
            JSONObject jsonObject = new JSONObject();
            // Origin position
            JSONArray origin = new JSONArray();
            origin.put(0, bounds.left);
            origin.put(1, bounds.top);
            jsonObject.put(StringDecoder.decodeString(new byte[]{}, 117), origin);

            // Size
            JSONArray size = new JSONArray();
            size.put(0, bounds.width);
            size.put(1, bounds.height);
            jsonObject.put(StringDecoder.decodeString(new byte[]{}, 243), size);
            return jsonObject;
        } catch (Exception e) {
            // JSONArray.put throws for NaN or infinite values; the error is logged and null is
            // returned instead of a partial object.
            Logger.log(StringDecodeKt.decode(new byte[]{}, 59), StringDecodeKt.decode(new byte[]{}, 242) + e.getMessage());
        }
        return null;
    }

    /**
     * calculate the intersect area of two bounds A&B
     *
     * @param a A
     * @param b B
     * @return Area that the overlay part takes up
     */
    public static double intersectArea(Bounds a, Bounds b) {
        // The overlap uses the larger left and top and the smaller right and bottom. For example,
        // (0,0,10,10) and (5,5,10,10) overlap 5 × 5 = 25.
        if (null == a || null == b) return 0;
        double al = a.left;
        double at = a.top;
        double ar = al + a.width;
        double ab = at + a.height;

        double bl = b.left;
        double bt = b.top;
        double br = bl + b.width;
        double bb = bt + b.height;
        double left = Math.max(al, bl);
        double top = Math.max(at, bt);
        double right = Math.min(ar, br);
        double bottom = Math.min(ab, bb);
        double width = right - left;
        double height = bottom - top;
        double area = width * height;
        // Disjoint or merely touching rectangles must be zeroed here, because the width and height
        // may both be negative and multiply to a positive area. For example, (0,0,10,10) and
        // (20,20,5,5) give (-10)·(-10) = 100 before this reset to 0.
        if (at >= bb || ar <= bl || ab <= bt || al >= br) area = 0;
        return area;
    }
}
