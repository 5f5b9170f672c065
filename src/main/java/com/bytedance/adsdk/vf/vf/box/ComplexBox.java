/*
 * A box whose payload starts with five ints, two shorts and two bytes; Box.readContent skips any
 * bytes beyond them and throws if the declared size is smaller than what was read.
 */
package com.bytedance.adsdk.vf.vf.box;

import com.bytedance.adsdk.image.decode.io.BoxDataReader;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.IOException;

public class ComplexBox extends Box {
    public static final int TYPE = fourCcToInt(NativeStringDecoder.decodeString(new byte[]{}, 84));
    public short shortA;
    public short shortB;
    public byte byteA;
    public byte byteB;
    public int width;
    public int height;
    public int depth;
    public int rate;
    public int channels;

    @Override
    public void readFields(BoxDataReader reader) throws IOException {
        this.width = reader.readInt();
        this.height = reader.readInt();
        this.depth = reader.readInt();
        this.rate = reader.readInt();
        this.channels = reader.readInt();
        this.shortA = reader.readShort();
        this.shortB = reader.readShort();
        this.byteA = reader.readByte();
        this.byteB = reader.readByte();
    }
}
