/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The host's hook told of each template node the builder creates. */
package com.bytedance.adsdk.ugeno.animation;

public interface ReportGate {
    void onCreateNode(LayoutTree.Node2 node);

    void onBuildNode(LayoutTree.Node2 node);
}
