/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The host's source of a widget's trigger (a shake or similar sensor ticker); none unless the host sets one. */
package com.bytedance.adsdk.ugeno.animation.timer;

import android.content.Context;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public interface TickerFactory {
    Ticker create(Context context, BaseWidget widget);

    interface Ticker {
        void start();

        void stop();

        void setThreshold(float threshold);

        void setListener(Listener listener);
    }

    interface Listener {
        void onTrigger(int state);
    }
}
