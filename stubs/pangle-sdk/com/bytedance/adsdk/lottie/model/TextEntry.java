/* Stands for the Pangle SDK's Lottie text entry (com.bytedance.adsdk.lottie.model.TextEntry): a text with two values (its
 * start and end). Written from parser.CompositionParser. */
package com.bytedance.adsdk.lottie.model;

public class TextEntry {
    public final String text;
    public final float first;
    public final float second;

    public TextEntry(String text, float first, float second) {
        this.text = text;
        this.first = first;
        this.second = second;
    }
}
