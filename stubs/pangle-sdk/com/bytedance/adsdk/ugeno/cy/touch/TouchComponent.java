/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The touch component: it fires its listener on each touch of its widget. */
package com.bytedance.adsdk.ugeno.cy.touch;

import android.content.Context;

public class TouchComponent extends BaseComponent {
    public TouchComponent(Context context) {
        super(context);
    }

    @Override
    public boolean invoke(Object... args) {
        if (listener != null && config != null) {
            listener.onTrigger(renderContext, tag, config.getData());
        }
        return listener != null;
    }
}
