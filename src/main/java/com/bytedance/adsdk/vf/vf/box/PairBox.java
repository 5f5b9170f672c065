/*
 * A box whose payload starts with two ints, read as first and then second; any bytes beyond them
 * up to the declared size are skipped.
 */
package com.bytedance.adsdk.vf.vf.box;

import com.bytedance.adsdk.image.decode.io.BoxDataReader;

import java.io.IOException;

import app.codec.strings.StringDecodeKt;

public class PairBox extends Box {
    public static final int TYPE = fourCcToInt(StringDecodeKt.decodeString(new byte[]{}, 177));
    public int first;
    public int second;

    @Override
    public void readFields(BoxDataReader reader) throws IOException {
        this.first = reader.readInt();
        this.second = reader.readInt();
    }
}
