/*
 * Reveals a widget by erasing the part not yet uncovered, either as an edge wipe or as a circle
 * growing from the center. createPropertyValues animates the property named by getName from the
 * configured initial value to 1. draw reads the host's stretch value as the progress fraction and
 * clears the hidden area with a CLEAR-mode paint, and the mode read in parseAttributes picks the
 * shape.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class ClipEffect extends BaseEffect {
    private float initialValue;
    private String mode;

    private boolean widthPending = true;
    private boolean heightPending = true;
    private float viewWidth, viewHeight;

    private Paint paint = new Paint();

    private PorterDuffXfermode clearMode;
    private Path circlePath;
    private Path rightRectPath;
    private Path leftRectPath;

    public ClipEffect(BaseWidget host, JSONObject params) {
        super(host, params);
        paint.setAntiAlias(true);
        // A hardware layer gives the view its own buffer, so the CLEAR mode erases only the view's
        // own pixels.
        host.getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        circlePath = new Path();
        rightRectPath = new Path();
        leftRectPath = new Path();
    }

    @Override
    public List<PropertyValuesHolder> createPropertyValues() {
        PropertyValuesHolder percentRadius = PropertyValuesHolder.ofFloat(getName(), initialValue, 1f);
        ArrayList<PropertyValuesHolder> holders = new ArrayList<>();
        holders.add(percentRadius);
        return holders;
    }

    @Override
    public void parseAttributes() {
        this.initialValue = (float) this.params.optDouble(StringDecodeKt.decodeString(new byte[]{}, 57), 0);
        this.mode = this.params.optString(StringDecodeKt.decodeString(new byte[]{}, 158), StringDecodeKt.decodeString(new byte[]{}, 210));
    }

    @Override
    public void draw(Canvas canvas) {

        // Zero, negative or NaN progress returns before anything is cleared.
        if (!(host.getStretch() > 0)) {
            return;
        }

        // Progress scales the captured size into the revealed extent, truncated to whole pixels;
        // with width 300 and stretch 0.4, cw is 120 and the first mode clears x 120 to 300,
        // leaving the left 120 pixels showing.
        int cw = (int) (viewWidth * host.getStretch());
        int ch = (int) (viewHeight * host.getStretch());

        paint.setXfermode(clearMode);
        if (mode.equals(NativeStringDecoder.decodeString(new byte[]{}, 157))) {
            //从左至右
            canvas.drawRect(cw, 0, viewWidth, viewHeight, paint);
        } else if (mode.equals(StringDecodeKt.decodeString(new byte[]{}, 76))) {
            //从右至左
            canvas.drawRect(0, 0, viewWidth - cw, viewHeight, paint);
        } else if (mode.equals(NativeStringDecoder.decodeString(new byte[]{}, 152))) {
            //从上至下
            canvas.drawRect(0, ch, viewWidth, viewHeight, paint);
        } else if (mode.equals(NativeStringDecoder.decodeString(new byte[]{}, 100))) {
            //从下至上
            canvas.drawRect(0, 0, viewWidth, viewHeight - ch, paint);
        } else if (mode.equals(NativeStringDecoder.decodeString(new byte[]{}, 118))) {
            //从内至外
            circlePath.reset();
            rightRectPath.reset();
            leftRectPath.reset();
            //用Op进行Path的计算，需要搭配计算的参数必须是closed的Path
            //右半区域：右半矩形 - 圆
            //左半区域：左半矩形 - 圆
            circlePath.addCircle(viewWidth / 2, viewHeight / 2, cw, Path.Direction.CW);
            rightRectPath.addRect(viewWidth / 2, 0, viewWidth, viewHeight, Path.Direction.CW);
            rightRectPath.op(circlePath, Path.Op.DIFFERENCE);
            leftRectPath.addRect(0, 0, viewWidth / 2, viewHeight, Path.Direction.CW);
            leftRectPath.op(circlePath, Path.Op.DIFFERENCE);
            canvas.drawPath(rightRectPath, paint);
            canvas.drawPath(leftRectPath, paint);
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // Only the first positive width and the first positive height are stored, and later
        // changes are ignored; until a positive size arrives, draw works with 0 and its shapes
        // have no area.
        if (width > 0) {
            if (widthPending) {
                viewWidth = width;
                widthPending = false;
            }
        }
        if (height > 0) {
            if (heightPending) {
                viewHeight = height;
                heightPending = false;
            }
        }
    }
}
