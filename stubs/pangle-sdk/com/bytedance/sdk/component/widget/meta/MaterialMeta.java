/* Stands for the Pangle SDK's material description of a web widget (com.bytedance.sdk.component.widget.meta.MaterialMeta)
 * that the UGen interact web component hands its page view; written from that caller: one value read from the template's data. */
package com.bytedance.sdk.component.widget.meta;

public class MaterialMeta {
    private int value;

    public void setValue(int value) {
        this.value = value;
    }
}
