/*
 * Defines the shared contract for visual effects drawn on a widget, plus a factory that picks one
 * from a JSON description. The constructor stores host and params, then calls init. init reads the
 * effect name and calls the subclass's parseAttributes, so both fields are already set when a
 * subclass parses. Callers then use createPropertyValues to drive an animation, onSizeChanged to
 * pass the view size, and draw on each frame.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public abstract class BaseEffect {
    public BaseWidget host;
    public JSONObject params;
    private String name;

    public BaseEffect(BaseWidget host, JSONObject params) {
        this.params = params;
        this.host = host;
        init();
    }

    public String getName(){
        return name;
    }

    public void init() {
        // The name is also the property name each subclass animates in createPropertyValues;
        // optString yields an empty string when the key is missing.
        name = params.optString(NativeStringDecoder.decode(new byte[]{}, 176));
        parseAttributes();
    }

    public abstract List<PropertyValuesHolder> createPropertyValues();
    public abstract void parseAttributes();
    public abstract void onSizeChanged(int width, int height);
    public abstract void draw(Canvas canvas);

    public static class Factory {
        public static BaseEffect create(BaseWidget baseWidget, JSONObject params){
            // Returns null for null input, for a missing type (optString gives an empty string) or
            // for a type matching none of the four decoded keys, so callers must check the result
            // for null.
            if(baseWidget == null || params == null) {
                return null;
            }
            String type = params.optString(StringDecodeKt.decodeString(new byte[]{}, 249));
            if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 124))) {
                return new RippleEffect(baseWidget, params);
            } else if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 94))) {
                return new ClipEffect(baseWidget, params);
            } else if (type.equals(NativeStringDecoder.decode(new byte[]{}, 251))) {
                return new ShineEffect(baseWidget, params);
            } else if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 123))) {
                return new ShimmerEffect(baseWidget, params);
            }
            return null;
        }
    }
}
