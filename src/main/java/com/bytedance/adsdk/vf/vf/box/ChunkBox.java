/*
 * A tagged box type with no parsed fields, so Box.readContent skips its whole payload.
 */
package com.bytedance.adsdk.vf.vf.box;

import com.natives.codec.strings.NativeStringDecoder;

public class ChunkBox extends Box {
    public static final int TYPE = fourCcToInt(NativeStringDecoder.decodeString(new byte[]{}, 205));
}
