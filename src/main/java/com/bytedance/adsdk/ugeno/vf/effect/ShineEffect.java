/*
 * Sweeps a slanted bright band across the view, clipped to the view's rounded corners.
 * parseAttributes reads the band width and either a gradient or a single color. onSizeChanged
 * records the size and builds the rounded clip path. On each frame, draw rebuilds the band and its
 * shader from the host's shine progress. The band's sides lean 30 degrees from vertical, and its
 * gradient runs across the band rather than along it.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.adsdk.ugeno.util.GradientParser;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * 闪光
 */
public class ShineEffect extends BaseEffect{
    /**
     * The angle the band's sides lean from vertical; tan is about 0.577, cos about 0.866 and sin
     * 0.5.
     */
    private static final float SKEW_ANGLE = (float) Math.toRadians(30f);
    private static final float TAN_SKEW = (float) Math.tan(SKEW_ANGLE);
    private static final float COS_SKEW = (float) Math.cos(SKEW_ANGLE);
    private static final float SIN_SKEW = (float) Math.sin(SKEW_ANGLE);

    private int viewWidth;
    private int viewHeight;
    private int shineWidth;
    private int centerColor;
    private int edgeColor;
    private boolean useGradient = true;
    private GradientParser.GradientInfo gradientColors;
    private Paint paint = new Paint();
    private Path shapePath;
    private Path clipPath;
    /**
     * The band's width measured across its slanted sides, derived from the horizontal width in
     * parseAttributes.
     */
    private float shineHeight;
    private float cornerRadius;

    public ShineEffect(BaseWidget host, JSONObject params) {
        super(host, params);
        paint.setAntiAlias(true);
        clipPath = new Path();
        cornerRadius = host.getCornerRadius();
        shapePath = new Path();
    }


    @Override
    public List<PropertyValuesHolder> createPropertyValues() {
        PropertyValuesHolder acHolder = PropertyValuesHolder.ofFloat(getName(), 0, 1f);
        List<PropertyValuesHolder> res = new ArrayList<>();
        res.add(acHolder);

        return res;
    }

    @Override
    public void parseAttributes() {
        shineWidth = (int) DimensionParser.dpToPx(host.getView().getContext(), params.optInt(StringDecodeKt.decodeString(new byte[]{}, 217), 30));
        String colors = params.optString(NativeStringDecoder.decode(new byte[]{}, 59), StringDecodeKt.decodeString(new byte[]{}, 7));
        if(TextUtils.isEmpty(colors)) {
            colors = StringDecodeKt.decodeString(new byte[]{}, 81);
        }
        // A value with the decoded prefix is parsed as a full gradient; anything else is one
        // center color, with an edge color derived from it by GradientParser, giving an
        // edge-center-edge band.
        if(colors.startsWith(NativeStringDecoder.decode(new byte[]{}, 7))){
            gradientColors = GradientParser.parseGradient(colors);
        }else {
            centerColor = GradientParser.parseColor(colors);
            edgeColor = GradientParser.parseColor(centerColor, 32);
            useGradient = false;
        }
        // The horizontal width times cos 30: a 30 px band is about 26 px wide across its sides.
        shineHeight = COS_SKEW * shineWidth;

    }

    @SuppressLint("DrawAllocation")
    @Override
    public void draw(Canvas canvas) {
        try {
            if(host.getShine() > 0) {
                // The top-left x goes from 0 to w + w*tan as progress goes from 0 to 1. For a
                // 300x100 view at progress 1 it is about 473, and the bottom-left x is 473 -
                // 100*0.577, about 416, so the band has passed the right edge.
                float startParallelogramX = (viewWidth * TAN_SKEW + viewWidth) * host.getShine();
                shapePath.reset();
                shapePath.moveTo(startParallelogramX, 0);
                float bottomParallelogramX = startParallelogramX - viewHeight * TAN_SKEW;
                shapePath.lineTo(bottomParallelogramX, viewHeight);
                shapePath.lineTo(bottomParallelogramX + shineWidth, viewHeight);
                shapePath.lineTo(shineWidth + startParallelogramX, 0);
                shapePath.close();

                // These locals shadow the fields. (cos, sin) times the cross width is a vector
                // perpendicular to the sides, so for a 30 px band the gradient runs about 22.5 px
                // right and 13 px down, spanning exactly the band.
                float shineWidth = COS_SKEW * this.shineHeight;
                float shineHeight = this.shineHeight * SIN_SKEW;

                LinearGradient shineGradient;
                if (useGradient && gradientColors != null) {
                    shineGradient = new LinearGradient(
                            startParallelogramX, 0, startParallelogramX + shineWidth, shineHeight,
                            gradientColors.colors,
                            null,
                            Shader.TileMode.CLAMP
                    );
                }else {
                    shineGradient = new LinearGradient(
                            startParallelogramX, 0, startParallelogramX + shineWidth, shineHeight,
                            new int[]{edgeColor, centerColor, edgeColor},
                            null,
                            Shader.TileMode.CLAMP
                    );
                }

                paint.setShader(shineGradient);
                // clipPath matches the view only after onSizeChanged has run; before that it is an
                // empty path.
                if(clipPath != null) {
                    canvas.clipPath(clipPath, Region.Op.INTERSECT);
                }
                canvas.drawPath(shapePath, paint);
            }
        } catch (Throwable e){
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        try {
            RectF rectF = new RectF(0, 0, width, height);
            clipPath.reset();
            // cornerRadius is read from the host once at construction, so later changes on the
            // host are not reflected here.
            clipPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
        } catch (Throwable e){

        }
    }
}
