/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The result of a render: its code (0 done, negative an error), message and root widget. */
package com.bytedance.adsdk.ugeno.animation;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public class RenderEvent {
    private int code;
    private String message;
    private BaseWidget widget;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setWidget(BaseWidget widget) {
        this.widget = widget;
    }

    public BaseWidget getWidget() {
        return widget;
    }
}
