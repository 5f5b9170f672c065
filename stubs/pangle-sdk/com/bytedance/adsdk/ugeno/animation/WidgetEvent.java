/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and the SDK's tracking components (core.ugeno.tracking) call; written from those callers.
 * An event of a widget that its lifecycle listener is told of. */
package com.bytedance.adsdk.ugeno.animation;

public class WidgetEvent {
}
