/* Stands for the Pangle SDK's Lottie font character (com.bytedance.adsdk.lottie.model.Chart): one glyph of a font, by
 * character, size, style and family, with its advance width. Written from parser.CompositionParser. */
package com.bytedance.adsdk.lottie.model;

public class Chart {
    public final char character;
    public final double size;
    public final double width;
    public final String style;
    public final String fontFamily;

    public Chart(char character, double size, double width, String style, String fontFamily) {
        this.character = character;
        this.size = size;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }

    @Override
    public int hashCode() {
        int result = character;
        result = 31 * result + (fontFamily != null ? fontFamily.hashCode() : 0);
        result = 31 * result + (style != null ? style.hashCode() : 0);
        return result;
    }
}
