/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The host's gesture listener of a widget (held only). */
package com.bytedance.adsdk.ugeno.component.gesture;

public interface GestureListener {
}
