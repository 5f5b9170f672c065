/*
 * Animates a widget along two parallel keyframe tracks, one taken from element 0 and one from
 * element 1 of each keyframe value. The tracks are seeded with the widget's current X and Y
 * translation. parseAttributes adds the fraction-0 keyframes, addKeyframe appends one keyframe to
 * each track per parsed position, and createPropertyValues wraps both tracks into holders that
 * share one float evaluator.
 */
package com.bytedance.adsdk.ugeno.vf.animation;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.anim.AnimationType;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.codec.text.decode.BuilderStringDecoder;

import org.json.JSONArray;
import org.json.JSONException;

public class KeyframeAnimation extends BaseAnimation {

    /**
     * Holds the element-1 values and is kept in step with the inherited firstKeyframes, so each
     * fraction has a pair.
     */
    private List<Keyframe> secondKeyframes = new ArrayList<>();

    public KeyframeAnimation(
            Context context,
            BaseWidget widget,
            String animationType,
            Map<Float, String> keyframes
    ) {
        super(context, widget, animationType, keyframes);
    }

    @Override
    public List<PropertyValuesHolder> createPropertyValues() {

        String propertyName = animationType.getPropertyName();
        buildKeyframes();
        StringBuilder firstNameBuilder = new StringBuilder().append(propertyName);
        // The inherited buildKeyframes has already run before firstKeyframes is read here, and
        // each holder name is the type's property name with decoded text added.
        PropertyValuesHolder firstHolder = PropertyValuesHolder.ofKeyframe(BuilderStringDecoder.appendDecoded(new byte[]{-38}, 65, firstNameBuilder), firstKeyframes.toArray(new Keyframe[0]));
        propertyValues.add(firstHolder);

        StringBuilder secondNameBuilder = new StringBuilder().append(propertyName);
        PropertyValuesHolder secondHolder = PropertyValuesHolder.ofKeyframe(BuilderStringDecoder.concatDecoded(new byte[]{}, 118, secondNameBuilder), secondKeyframes.toArray(new Keyframe[0]));
        propertyValues.add(secondHolder);

        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            //为两组关键帧设置估值器
            firstHolder.setEvaluator(evaluator);
            secondHolder.setEvaluator(evaluator);
        }

        return propertyValues;
    }

    @Override
    public void parseAttributes() {
        Keyframe firstKeyframe = null, secondKeyframe = null;
        // The PX and DP cases both start from the widget's current translation, so the animation
        // begins where the view already sits; any other type adds no starting keyframe.
        switch (animationType) {
            case PX:
                firstKeyframe = Keyframe.ofFloat(0f, widget.getTranslationX());
                secondKeyframe = Keyframe.ofFloat(0f, widget.getTranslationY());
                break;
            case DP:
                firstKeyframe = Keyframe.ofFloat(0f, widget.getTranslationX());
                secondKeyframe = Keyframe.ofFloat(0f, widget.getTranslationY());
                break;
        }
        if (firstKeyframe != null) {
            this.firstKeyframes.add(firstKeyframe);
        }
        if (secondKeyframe != null) {
            this.secondKeyframes.add(secondKeyframe);
        }
    }

    @Override
    public void addKeyframe(float position, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        try {
            JSONArray values = new JSONArray(value);
            // Anything but a two-element array is dropped before either track is touched, which
            // keeps both tracks the same length; for example "[10, 20]" at position 0.5 with PX
            // adds (0.5, 10) and (0.5, 20).
            if (values.length() != 2) {
                return;
            }

            float start = (float) values.optDouble(0);
            float start_y = (float) values.optDouble(1);

            // DP numbers are converted with dpToPx before storing, while PX numbers are stored as
            // given.
            if (animationType == AnimationType.DP) {
                start = DimensionParser.dpToPx(context, start);
                start_y = DimensionParser.dpToPx(context, start_y);
            }

            Keyframe originX = Keyframe.ofFloat(position, start);
            this.firstKeyframes.add(originX);

            Keyframe originY = Keyframe.ofFloat(position, start_y);
            this.secondKeyframes.add(originY);

        } catch (JSONException e) {
            // A malformed string is only logged, and because parsing fails before either add, the
            // tracks stay paired.
            LogUtils.logException(e);
        }

    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }


}
