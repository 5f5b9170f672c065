/*
 * A frame widget that keeps one attribute value aside and, at render time, turns it into four
 * float insets that callers read through getInsets. setAttribute diverts the matching key into
 * pendingValue and passes every other key to the base widget. render parses that value before the
 * base render runs, so the array reflects the latest attribute only after a render. Entries that
 * are empty or fail to parse keep their earlier value, which starts at zero.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.widget.layout.FrameWidget;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.upie.template.MacroReplacer;

import app.codec.strings.StringDecodeKt;

public class InsetFrameView extends FrameWidget {

    /**
     * Always four entries. parseInsets writes into it by index, and getInsets hands out this same
     * array, so holders of it see later renders.
     */
    private final float[] insets = new float[]{0f, 0f, 0f, 0f};
    private String pendingValue;

    public InsetFrameView(Context context) {
        super(context);
    }


    private void parseInsets(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        data = data.trim();
        if (data.length() <= 2) {
            return;
        }
        // Drops the first and last character whatever they are, so a five-character value keeps
        // its middle three.
        String content = data.substring(1, data.length() - 1);
        String[] gaps = content.split(StringDecodeKt.decode(new byte[]{}, 55));
        // Any count other than exactly four parts leaves every inset unchanged.
        if (gaps == null || gaps.length != 4) {
            return;
        }
        for (int i = 0; i < gaps.length; i++) {
            String value = gaps[i];
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            value = value.trim();
            // Macros are resolved against rawData before parsing, so an entry may be a macro that
            // expands to a number.
            value = MacroReplacer.replaceMacros(value, rawData);
            try {
                insets[i] = Float.parseFloat(value);
            } catch (NumberFormatException e) {
                LogUtils.logError(e);
            }
        }

    }

    @Override
    public void render() {
        parseInsets(pendingValue);
        super.render();
    }

    @Override
    public void setAttribute(String key, String value) {
        if (TextUtils.equals(key, StringDecodeKt.decode(new byte[]{}, 162))) {
            pendingValue = value;
        } else {
            super.setAttribute(key, value);
        }
    }

    public float[] getInsets() {
        return insets;
    }
}
