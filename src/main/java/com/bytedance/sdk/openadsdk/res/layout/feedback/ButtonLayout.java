/*
 * Builds one full-width, 48dp-tall Button with a filled GradientDrawable background, localized
 * text and parsed colors, and returns it without a parent.
 */
package com.bytedance.sdk.openadsdk.res.layout.feedback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bytedance.sdk.component.utils.ResourceText;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.res.layout.LayoutFactory;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class ButtonLayout implements LayoutFactory {
    @Override
    public View createView(Context context) {
        Button button = new Button(context);
        button.setId(2114387735);

        // -1 is MATCH_PARENT; the 48dp height is converted to pixels for this screen's density.
        button.setLayoutParams(new ViewGroup.LayoutParams(-1, ScreenUtils2.dipToPx(context, 48.0F)));

        GradientDrawable shape = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException on an invalid color string, which
        // aborts createView.
        shape.setColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 63)));
        button.setBackground(shape);
        button.setText(ResourceText.getString(context, StringDecodeKt.decodeString(new byte[]{}, 7)));

        button.setTextColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 16)));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the 16 scales with the user's font size
        // setting.
        button.setTextSize(2, 16.0F);
        return button;
    }
}
