/* Stands for the Pangle SDK's theme (day/night) broadcast receiver (com.bytedance.sdk.component.adexpress.theme
 * .ThemeStatusBroadcastReceiver) that a rendered ad follows; the host sends no theme broadcasts here. Written from
 * factory.DynamicRenderController. */
package com.bytedance.sdk.component.adexpress.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ThemeStatusBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
