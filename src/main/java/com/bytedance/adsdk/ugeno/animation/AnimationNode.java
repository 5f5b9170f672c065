/*
 * Holds one animation entry, made of its JSON description, the widget it applies to and an index.
 * Each entry links to the next one through next, so entries form a singly linked chain that
 * callers walk with getNext.
 */
package com.bytedance.adsdk.ugeno.animation;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.text.codec.runtime.StringDecoder;

import org.json.JSONObject;

public class AnimationNode {
    private int index;

    private JSONObject json;

    private BaseWidget style;

    private AnimationNode parent;
    /**
     * A null next ends the chain, and setNext can relink the chain or cut it at this node.
     */
    private AnimationNode next;

    public JSONObject getJson() {
        return this.json;
    }

    public AnimationNode getNext() {
        return this.next;
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 210));
        // The text is the style, the index and the JSON joined by fixed separators and closed with
        // a brace, so a null field appears as "null".
        return builder.append(this.style).append(StringDecoder.decode(new byte[]{}, 104)).append(this.index).append(StringDecoder.decode(new byte[]{}, 255)).append(this.json).append('}').toString();
    }

    public BaseWidget getStyle() {
        return this.style;
    }

    public void setParent(AnimationNode parent) {
        this.parent = parent;
    }

    public void setStyle(BaseWidget baseStyle) {
        this.style = baseStyle;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void setNext(AnimationNode node) {
        this.next = node;
    }
}
