/*
 * Immutable rectangle given by four float edge coordinates; the no-argument constructor yields all
 * zeros, and nothing checks that left lies below right.
 */
package app.geometry;

public class Rect2
{
    public final float left;                // left
    public final float top;                 // top
    public final float right;               // right
    public final float bottom;              // bottom

    public Rect2(){
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
    }

    public Rect2(float l, float t, float r, float b){
        left = l;
        top = t;
        right = r;
        bottom = b;
    }
}
