/*
 * A box whose payload begins with a single int stored in value; Box.readContent skips any further
 * payload bytes and throws if the declared size is under what was read.
 */
package com.bytedance.adsdk.vf.vf.box;

import com.bytedance.adsdk.image.decode.io.BoxDataReader;

import java.io.IOException;

import app.codec.strings.StringDecodeKt;

public class ValueBox extends Box {
    public static final int TYPE = fourCcToInt(StringDecodeKt.decodeString(new byte[]{}, 41));
    public int value;

    @Override
    public void readFields(BoxDataReader reader) throws IOException {
        this.value = reader.readInt();
    }
}
