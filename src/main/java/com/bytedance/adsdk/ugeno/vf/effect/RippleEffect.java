/*
 * Draws a circle that grows and fades from the view's center, driven by the host's ripple
 * progress. The color comes from params in parseAttributes and the center from onSizeChanged, and
 * each draw scales the radius and alpha by the progress value.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.GradientParser;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 涟漪效果
 */
public class RippleEffect extends BaseEffect{
    private static final int DEFAULT_COLOR = Color.parseColor(NativeStringDecoder.decode(new byte[]{}, 31));
    private Paint paint = new Paint();

    private int centerX;
    private int centerY;
    private int color;

    public RippleEffect(BaseWidget host, JSONObject params) {
        super(host, params);
        paint.setAntiAlias(true);
    }

    @Override
    public List<PropertyValuesHolder> createPropertyValues() {
        // One float holder under the effect's name, animated from 0 to 1.
        PropertyValuesHolder acHolder = PropertyValuesHolder.ofFloat(getName(), 0, 1f);
        List<PropertyValuesHolder> res = new ArrayList<>();
        res.add(acHolder);
        return res;
    }

    @Override
    public void parseAttributes() {
        color = GradientParser.parseColor(params.optString(NativeStringDecoder.decode(new byte[]{}, 12)), DEFAULT_COLOR);
    }

    @Override
    public void draw(Canvas canvas) {
        // Any failure, such as a missing parent or one that is not a ViewGroup, is swallowed so
        // the rest of the frame still draws.
        try {
            if(host.getRipple() > 0) {
                paint.setColor(color);
                // Alpha falls as progress rises: at 0.5, (1 - 0.5) * 255 gives 127, and at 1 the
                // circle is fully transparent.
                paint.setAlpha((int)((1f - host.getRipple()) * 255));
                ((ViewGroup) host.getView().getParent()).setClipChildren(true);
                // The radius is twice the shorter half-size times progress; a 200x100 view has its
                // center at (100, 50), so at progress 0.5 the radius is 50 and at 1 it is 100.
                canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) * 2 * host.getRipple(), paint);
            }
        } catch (Throwable e){
            e.getMessage();
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        centerX = width / 2;
        centerY = height / 2;
    }
}
