/*
 * A box whose payload holds two ints followed by raw bytes read into a fixed five-byte buffer; any
 * further bytes up to the declared size are skipped.
 */
package com.bytedance.adsdk.vf.vf.box;

import com.bytedance.adsdk.image.decode.io.BoxDataReader;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.IOException;

public class DataBox extends Box {
    public static final int TYPE = fourCcToInt(NativeStringDecoder.decodeString(new byte[]{}, 152));
    public int first;
    public int second;
    public byte[] data = new byte[5];

    @Override
    public void readFields(BoxDataReader reader) throws IOException {
        this.first = reader.readInt();
        this.second = reader.readInt();
        // The count returned by read is ignored, so the available() difference in readContent
        // decides how much is skipped.
        reader.read(this.data, 0, this.data.length);
    }
}
