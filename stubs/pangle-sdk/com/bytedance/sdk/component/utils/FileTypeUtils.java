/* Stands for the Pangle SDK's file type sniffing (com.bytedance.sdk.component.utils.FileTypeUtils): the image type named
 * by a file's first bytes ("gif", "png", "jpg", "webp", "bmp"; "" for another). Written from adexpress.utils.ImageLoader. */
package com.bytedance.sdk.component.utils;

public final class FileTypeUtils {
    private FileTypeUtils() {
    }

    /** How many first bytes the type check reads. */
    public static int getHeaderLength() {
        return 12;
    }

    public static String getFileType(byte[] d) {
        if (d == null || d.length < 4) {
            return "";
        }
        if (d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
            return "gif";
        }
        if ((d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return "png";
        }
        if ((d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) {
            return "jpg";
        }
        if (d.length >= 12 && d[0] == 'R' && d[1] == 'I' && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P') {
            return "webp";
        }
        if (d[0] == 'B' && d[1] == 'M') {
            return "bmp";
        }
        return "";
    }
}
