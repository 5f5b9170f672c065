/*
 * Base record of a length-prefixed binary box stream. BoxReader fills the type, declared size,
 * offset and trailer, then calls readContent, which lets a subclass read its payload through
 * readFields. Any unread payload bytes are then skipped, leaving the reader at the box's end;
 * plain Box reads nothing, so its whole payload is skipped.
 */
package com.bytedance.adsdk.vf.vf.box;

import android.text.TextUtils;

import com.bytedance.adsdk.image.decode.io.BoxDataReader;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.IOException;

public class Box {
    public int boxType;
    public int declaredSize;
    public int offset;
    public int trailer;

    /**
     * Packs the characters little-endian, with the first in the lowest byte, keeping only each
     * char's low 8 bits; for example, "abcd" gives 0x64636261. Input that is empty or not four
     * characters long returns a fixed sentinel.
     */
    public static int fourCcToInt(String str) {
        if (TextUtils.isEmpty(str) || str.length() != 4) {
            return -1159790593;
        }
        return (str.charAt(0) & 255) | (str.charAt(1) & 255) << 8 | (str.charAt(2) & 255) << 16 | (str.charAt(3) & 255) << 24;
    }

    public void readFields(BoxDataReader reader) throws IOException {
    }

    // Reads the payload, then skips whatever part of the declared size was left unread
    public void readContent(BoxDataReader reader) throws IOException {
        int before = reader.available();
        readFields(reader);

        // Consumed bytes are measured as the drop in available(); reading more than declaredSize
        // throws, and reading fewer skips the gap.
        int consumed = before - reader.available();
        int i = this.declaredSize;

        if (consumed > i) {
            throw new IOException(NativeStringDecoder.decodeString(new byte[]{}, 225));
        }

        if (consumed < i) {
            reader.skip(i - consumed);
        }
    }
}
