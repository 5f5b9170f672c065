/* Stands for a part of the Pangle plugin runtime's resource-id remapping (com.bytedance.pangle.res.table) that its carried ResourcePatcher and ResourceUtils call; written from those callers. */
package com.bytedance.pangle.res.table;

import java.io.InputStream;

/**
 * Walks a binary XML (AXML) file chunk by chunk and rewrites, in place, the resource ids the mapper
 * changes: the ids of the resource-map chunk (0x0180) and the attribute values of start-element chunks
 * (0x0102) that are references (types 0x01, 0x02, 0x07). next() handles one chunk and returns 2, or 1
 * at the end of the document.
 */
public class BinaryParser {
    private final byte[] bytes;
    private final IdMapper idMapper;
    private int pos = -1;

    public BinaryParser(byte[] bytes, IdMapper idMapper) {
        this.bytes = bytes;
        this.idMapper = idMapper;
    }

    public void setInput(InputStream in) {
        pos = -1;
    }

    private int u16(int at) {
        return (bytes[at] & 0xff) | (bytes[at + 1] & 0xff) << 8;
    }

    private int u32(int at) {
        return (bytes[at] & 0xff) | (bytes[at + 1] & 0xff) << 8 | (bytes[at + 2] & 0xff) << 16 | (bytes[at + 3] & 0xff) << 24;
    }

    private void remapAt(int at) {
        int id = u32(at);
        if (id >= 0x7f000000 || id < 0) {
            int n = idMapper.mapId(id);
            bytes[at] = (byte) n;
            bytes[at + 1] = (byte) (n >> 8);
            bytes[at + 2] = (byte) (n >> 16);
            bytes[at + 3] = (byte) (n >> 24);
        }
    }

    public int next() {
        if (pos < 0) {
            if (bytes.length < 8 || u16(0) != 0x0003) {
                throw new IllegalArgumentException("not a binary XML file");
            }
            pos = u16(2);
        }
        if (pos + 8 > bytes.length) {
            return 1;
        }
        int type = u16(pos);
        int headerSize = u16(pos + 2);
        int size = u32(pos + 4);
        if (size < 8 || pos + size > bytes.length) {
            throw new IllegalArgumentException("bad chunk at " + pos);
        }
        if (type == 0x0180) {
            for (int at = pos + headerSize; at + 4 <= pos + size; at += 4) {
                remapAt(at);
            }
        } else if (type == 0x0102) {
            int ext = pos + headerSize;
            int attrStart = u16(ext + 8);
            int attrSize = u16(ext + 10);
            int attrCount = u16(ext + 12);
            for (int i = 0; i < attrCount; i++) {
                int attr = ext + attrStart + i * attrSize;
                int dataType = bytes[attr + 15] & 0xff;
                if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07) {
                    remapAt(attr + 16);
                }
            }
        }
        pos += size;
        return 2;
    }
}
