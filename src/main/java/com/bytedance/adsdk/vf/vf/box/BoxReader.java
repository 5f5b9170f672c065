/*
 * Parses a byte stream into a flat list of boxes. readBoxes first requires two decoded signatures
 * to match at the reader, then calls readBox until no bytes remain. Each box is read as a size
 * int, a type code, the payload and a trailing int; the type code selects the subclass, and
 * unknown types become a plain Box whose payload is skipped. Reader exceptions propagate to the
 * caller.
 */
package com.bytedance.adsdk.vf.vf.box;

import com.bytedance.adsdk.image.decode.io.BoxDataReader;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

public class BoxReader {

    public static class ParseException extends IOException {
        public ParseException() {
            super(StringDecodeKt.decodeString(new byte[]{}, 231));
        }
    }

    private static Box readBox(BoxDataReader reader) throws IOException {
        Box box;
        // The position is taken before the size field, so offset marks the start of the box
        // header.
        int offset = reader.position();
        int size = reader.readInt();
        int type = reader.readTypeCode();
        // The type is compared against each subclass TYPE in turn; a code matching none becomes a
        // plain Box, and if two TYPE values were equal, the earlier check would win.
        if (type != PairBox.TYPE) {
            if (type != ComplexBox.TYPE) {
                if (type != ValueBox.TYPE) {
                    if (type != ChunkBox.TYPE) {
                        if (type != ColorBox.TYPE) {
                            if (type != DataBox.TYPE) {
                                box = new Box();
                            } else {
                                box = new DataBox();
                            }
                        } else {
                            box = new ColorBox();
                        }
                    } else {
                        box = new ChunkBox();
                    }
                } else {
                    box = new ValueBox();
                }
            } else {
                box = new ComplexBox();
            }
        } else {
            box = new PairBox();
        }
        // These fields must be set before readContent, whose skip depends on declaredSize.
        box.offset = offset;
        box.boxType = type;
        box.declaredSize = size;
        box.readContent(reader);
        // The trailer is read right after the payload, so readContent must leave the reader
        // exactly at the payload end; declaredSize therefore covers the payload only.
        box.trailer = reader.readInt();
        return box;
    }

    public static List<Box> readBoxes(BoxDataReader reader) throws IOException {
        // If either signature fails to match, ParseException is thrown and no boxes are read.
        if (reader.matches(NativeStringDecoder.decodeString(new byte[]{}, 181))) {
            if (reader.matches(StringDecodeKt.decodeString(new byte[]{}, 225))) {
                ArrayList<Box> arrayList = new ArrayList<>();
                // The loop stops only when available() reaches 0, so a truncated last box surfaces
                // as an IOException from the reader.
                while (reader.available() > 0) {
                    arrayList.add(readBox(reader));
                }
                return arrayList;
            }
            throw new ParseException();
        }
        throw new ParseException();
    }
}
