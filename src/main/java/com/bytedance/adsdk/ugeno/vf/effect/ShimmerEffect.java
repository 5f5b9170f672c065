/*
 * Reveals a widget edge by edge while a transparent-to-white gradient sweeps along the revealed
 * side. createPropertyValues animates two properties from 0 to 1. draw reads the host's rubIn
 * value as progress, clears the hidden area with a CLEAR-mode paint, then fills the revealed area
 * with the gradient shifted to the reveal edge. parseAttributes must run first, because direction
 * drives the branches of both draw and onSizeChanged, and onSizeChanged builds the gradient that
 * draw moves.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;

import com.bytedance.adsdk.ugeno.anim.AnimationType;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class ShimmerEffect extends BaseEffect {
    private String direction;
    private float viewWidth, viewHeight;
    private Paint paint = new Paint();
    /**
     * Field initializers run after super(host, params) returns, so host is read here only once the
     * superclass constructor has finished, and the constructor body can use hostView.
     */
    private View hostView = host.getView();
    private PorterDuffXfermode clearMode;
    private LinearGradient gradient;
    private Paint gradientPaint;
    private Matrix matrix;

    public ShimmerEffect(BaseWidget host, JSONObject params) {
        super(host, params);
        paint.setAntiAlias(true);
        // A hardware layer gives the view its own buffer, so the CLEAR mode erases only the view's
        // own pixels.
        hostView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        gradientPaint = new Paint();
        matrix = new Matrix();
    }

    @Override
    public List<PropertyValuesHolder> createPropertyValues() {
        ArrayList<PropertyValuesHolder> holders = new ArrayList<>();
        PropertyValuesHolder start = PropertyValuesHolder.ofFloat(StringDecodeKt.decodeString(new byte[]{}, 180), 0, 1f);
        holders.add(start);

        PropertyValuesHolder cw = PropertyValuesHolder.ofFloat(AnimationType.PX.getPropertyName(), 0, 1f);
        holders.add(cw);
        return holders;
    }

    @Override
    public void parseAttributes() {
        this.direction = this.params.optString(NativeStringDecoder.decodeString(new byte[]{}, 223), StringDecodeKt.decodeString(new byte[]{}, 34));
    }

    @Override
    public void draw(Canvas canvas) {

        // The whole drawing is wrapped, so any exception, such as one from a gradient that
        // onSizeChanged has not yet built, is logged with its message instead of breaking the draw
        // pass.
        try {
            if (!(host.getRubIn() > 0)) {
                return;
            }

            // cw and ch are the revealed width and height in whole pixels; for example, with
            // height 400 and rubIn 0.5, ch is 200.
            int cw = (int) (viewWidth * host.getRubIn());
            int ch = (int) (viewHeight * host.getRubIn());

            paint.setXfermode(clearMode);
            if (direction.equals(StringDecodeKt.decodeString(new byte[]{}, 228))) {
                canvas.drawRect(cw, 0, viewWidth, viewHeight, paint);
                matrix.setTranslate(cw, viewHeight);
                gradient.setLocalMatrix(matrix);
                gradientPaint.setShader(gradient);
                // The sheen fades only in the last tenth of progress: at rubIn 0.95 the alpha is
                // 255 - 242.25, truncated to 12, and at 1 it is 0.
                if (host.getRubIn() <= 1 && host.getRubIn() > 0.9f) {
                    gradientPaint.setAlpha((int) (255 - (host.getRubIn() * 255)));
                }
                canvas.drawRect(0, 0, cw, viewHeight, gradientPaint);
            } else if (direction.equals(StringDecodeKt.decodeString(new byte[]{}, 248))) {
                canvas.drawRect(0, 0, viewWidth - cw, viewHeight, paint);
                matrix.setTranslate(viewWidth - cw, 0);
                gradient.setLocalMatrix(matrix);
                gradientPaint.setShader(gradient);
                if (host.getRubIn() <= 1 && host.getRubIn() > 0.9f) {
                    gradientPaint.setAlpha((int) (255 - (host.getRubIn() * 255)));
                }
                canvas.drawRect(viewWidth, viewHeight, viewWidth - cw, 0, gradientPaint);
            } else if (direction.equals(NativeStringDecoder.decodeString(new byte[]{}, 130))) {
                canvas.drawRect(0, ch, viewWidth, viewHeight, paint);
                // Shifting the gradient down by ch moves its white end from y 0 to the reveal
                // edge; in the 400-pixel example it runs from transparent at y -200 to white at y
                // 200, across revealed rows 0 to 200.
                matrix.setTranslate(0, ch);
                gradient.setLocalMatrix(matrix);
                gradientPaint.setShader(gradient);
                if (host.getRubIn() <= 1 && host.getRubIn() > 0.9f) {
                    gradientPaint.setAlpha((int) (255 - (host.getRubIn() * 255)));
                }
                canvas.drawRect(0, 0, viewWidth, ch, gradientPaint);
            } else if (direction.equals(StringDecodeKt.decodeString(new byte[]{}, 74))) {
                canvas.drawRect(0, 0, viewWidth, viewHeight - ch, paint);
                matrix.setTranslate(0, viewHeight - ch);
                gradient.setLocalMatrix(matrix);
                gradientPaint.setShader(gradient);
                if (host.getRubIn() <= 1 && host.getRubIn() > 0.9f) {
                    gradientPaint.setAlpha((int) (255 - (host.getRubIn() * 255)));
                }
                canvas.drawRect(viewWidth, viewHeight, 0, viewHeight - ch, gradientPaint);
            }

        } catch (Throwable e) {
            LogUtils.log(NativeStringDecoder.decodeString(new byte[]{}, 75), e.getMessage());
        }

    }

    @Override
    public void onSizeChanged(int width, int height) {
        // Every call overwrites the size and rebuilds the gradient for the current direction; a
        // direction matching no branch leaves any earlier gradient in place.
        viewWidth = width;
        viewHeight = height;

        // Each gradient runs from transparent black to opaque white across one full width or
        // height and is clamped beyond its ends; draw later moves it through the local matrix.
        if (direction.equals(NativeStringDecoder.decodeString(new byte[]{}, 4))) {
            //从左往右
            gradient = new LinearGradient(-viewWidth, 0f, 0f, viewHeight,
                    0x00000000, 0xFFFFFFFF, Shader.TileMode.CLAMP);
        } else if (direction.equals(StringDecodeKt.decodeString(new byte[]{}, 15))) {
            //从右往左
            gradient = new LinearGradient(viewWidth, 0f, 0f, 0f,
                    0x00000000, 0xFFFFFFFF, Shader.TileMode.CLAMP);
        } else if (direction.equals(StringDecodeKt.decodeString(new byte[]{}, 91))) {
            //从上往下
            gradient = new LinearGradient(0, -viewHeight, 0f, 0f,
                    0x00000000, 0xFFFFFFFF, Shader.TileMode.CLAMP);
        } else if (direction.equals(StringDecodeKt.decodeString(new byte[]{}, 200))) {
            //从下往上
            gradient = new LinearGradient(0, viewHeight, 0f, 0f,
                    0x00000000, 0xFFFFFFFF, Shader.TileMode.CLAMP);
        }
    }
}
