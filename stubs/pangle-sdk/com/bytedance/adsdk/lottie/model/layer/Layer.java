/* Stands for the Pangle SDK's Lottie layer (com.bytedance.adsdk.lottie.model.layer.Layer): its id, name, parent and type
 * (Lottie's layer types). The layer's shapes, masks and transforms are not rebuilt. Written from parser.CompositionParser. */
package com.bytedance.adsdk.lottie.model.layer;

public class Layer {
    public enum LayerType {
        PRE_COMP, SOLID, IMAGE, NULL, SHAPE, TEXT, UNKNOWN
    }

    private final long id;
    private final String name;
    private final long parentId;
    private final LayerType layerType;

    public Layer(long id, String name, long parentId, LayerType layerType) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.layerType = layerType;
    }

    public long getId() {
        return id;
    }

    public LayerType getLayerType() {
        return layerType;
    }
}
