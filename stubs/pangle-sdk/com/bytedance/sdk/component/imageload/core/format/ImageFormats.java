/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload.core.format;

/** Tells image formats apart by their first bytes. */
public final class ImageFormats {
    private ImageFormats() {
    }

    public static boolean isGif(byte[] d) {
        return d != null && d.length >= 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F' && d[3] == '8';
    }

    /** JPEG, PNG, WebP or BMP: formats that decode into a bitmap. */
    public static boolean isBitmap(byte[] d) {
        if (d == null || d.length < 12) {
            return false;
        }
        boolean jpeg = (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8;
        boolean png = (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G';
        boolean webp = d[0] == 'R' && d[1] == 'I' && d[2] == 'F' && d[3] == 'F' && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P';
        boolean bmp = d[0] == 'B' && d[1] == 'M';
        return jpeg || png || webp || bmp;
    }
}
