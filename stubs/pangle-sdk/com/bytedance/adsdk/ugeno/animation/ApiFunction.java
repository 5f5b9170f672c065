/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The host's image loader for one template's widgets (the host also gives its data and parameters). */
package com.bytedance.adsdk.ugeno.animation;

import com.bytedance.adsdk.ugeno.image.ImageCallback;

public interface ApiFunction extends EventListenerHost {
    void loadImage(String url, ImageCallback callback);
}
