/*
 * A type tag with no fields, so its whole payload is skipped.
 */
package com.bytedance.adsdk.vf.vf.box;

import app.codec.strings.StringDecodeKt;

public class ColorBox extends Box {
    public static final int TYPE = fourCcToInt(StringDecodeKt.decodeString(new byte[]{}, 197));
}
