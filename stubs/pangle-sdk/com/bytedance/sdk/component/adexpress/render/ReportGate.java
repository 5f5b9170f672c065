/* Stands for the Pangle SDK web renderer's report gate (com.bytedance.sdk.component.adexpress.render.ReportGate): the
 * renderer a web view holder reports its render events through. Written from TimeoutController. */
package com.bytedance.sdk.component.adexpress.render;

public interface ReportGate {
}
