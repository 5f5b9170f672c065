/* Stands for the Pangle SDK's theme (day/night) broadcast receiver (com.bytedance.sdk.component.adexpress.theme
 * .ThemeStatusBroadcastReceiver) that a rendered ad follows; the host sends no theme broadcasts here. Written from
 * factory.DynamicRenderController. */
package com.bytedance.sdk.component.adexpress.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThemeStatusBroadcastReceiver extends BroadcastReceiver {
    private final List<ThemeListener> listeners = new CopyOnWriteArrayList<>();

    public void register(ThemeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
