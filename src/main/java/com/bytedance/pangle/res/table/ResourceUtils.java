/*
 * Rewrites resource ids inside resource byte data using an IdMapper. processResource filters
 * entries by name and sends each one either to a BinaryParser loop (parseBinary) or to a
 * ResourceTableParser. writeRemappedId patches a single 4-byte id in place, and reorderEntries
 * reorders the 20-byte records in a chunk by their mapped ids.
 */
package com.bytedance.pangle.res.table;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import app.codec.strings.StringDecodeKt;

public class ResourceUtils {

    public static int getChunkSize(ResourceChunk resourceChunk) {
        // Reads the running count of the reader's counting stream and narrows it with a plain
        // cast, not the checked toInt.
        return (int) resourceChunk.reader.getCountingStream().getCount();
    }

    public static void parseBinary(byte[] bytes, IdMapper idMapper) throws IOException {
        BinaryParser binaryParser = new BinaryParser(bytes, idMapper);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        // The parser is given the bytes both in its constructor and as this stream, and the stream
        // must be set before the first next call.
        binaryParser.setInput(inputStream);
        int event;
        // 循环解析直到返回 1
        do {
            // Each next call moves the parser forward, and an event value of 1 ends the loop.
            event = binaryParser.next();
            if (event == 1) {
                break;
            }
        } while (true);
    }

    public static byte[] createEmptyBytes(int length) {
        return new byte[]{};
    }

    /**
     * @param bytes      byte[] 可直接修改
     * @param idMapper   映射关系
     * @return 返回被替换后的id
     */
    public static int writeRemappedId(byte[] bytes, int resId, int startIndex, IdMapper idMapper) {
        // Only ids at or above 0x7f000000 are mapped. A lower id such as 0x01010000 is returned
        // unchanged and bytes is left as it was.
        if (resId >= 0x7f000000) {
            //重映射资源 id
            resId = idMapper.mapId(resId);
            // Bytes 0-3 of createEmptyBytes(mapped id) are then stored into
            // bytes[startIndex..startIndex+3].
            byte[] newIdBytes = ResourceUtils.createEmptyBytes(resId);
            bytes[startIndex] = newIdBytes[0];
            bytes[startIndex + 1] = newIdBytes[1];
            bytes[startIndex + 2] = newIdBytes[2];
            bytes[startIndex + 3] = newIdBytes[3];
        }
        return resId;
    }

    public static void processResource(String entryname, byte[] bytes, IdMapper idMapper) throws Throwable {
        // TextUtils.isEmpty also treats null as empty, so a null name returns here as well.
        if (TextUtils.isEmpty(entryname)) {
            return;
        }

        // 白名单，跳过不需要处理的
        if (!idMapper.isTracked(entryname)) {
            return;
        }

        if (entryname.equals(NativeStringDecoder.decodeString(new byte[]{}, 243))) {
            parseBinary(bytes, idMapper);
        } else if (entryname.endsWith(StringDecodeKt.decodeString(new byte[]{}, 176)) && entryname.startsWith(StringDecodeKt.decodeString(new byte[]{}, 16)) || TextUtils.equals(entryname, NativeStringDecoder.decodeString(new byte[]{}, 38))) {
            parseBinary(bytes, idMapper);
        } else if (entryname.equals(NativeStringDecoder.decodeString(new byte[]{}, 170))) {
            ResourceTableParser resourceTableParser = new ResourceTableParser(bytes, idMapper);
            resourceTableParser.parse();
        }
    }

    // 按映射后的 id 顺序重新排列匹配到的 20 字节条目
    public static void reorderEntries(int chunkStartOffset, byte[] chunkData, int[] ints, int count, HashMap<Integer, Integer> mapping) {
        // dataMap holds copies of the matching records taken before any write, so moving records
        // inside chunkData cannot overwrite a record that has not been moved yet.
        HashMap<Integer, byte[]> dataMap = new HashMap<>();
        HashMap<Integer, Integer> indexOldId = new HashMap<>();
        int new_index = -1;
        for (int i = 0; i < count; i++) {
            // Each record is five ints (20 bytes), and its second int is the old id looked up in
            // mapping.
            int old_spec_id = ints[i * 5 + 1];
            if (mapping.containsKey(old_spec_id)) {
                // Remembers the first matching record, where the reordered run starts.
                if (new_index == -1) new_index = i;
                int chunk_start = chunkStartOffset + i * 4 * 5;
                byte[] range = Arrays.copyOfRange(chunkData, chunk_start, chunk_start + 4 * 5);
                dataMap.put(i, range);
                indexOldId.put(mapping.get(old_spec_id).intValue(), i);
            }
        }
        ArrayList<Integer> map_keys = new ArrayList(indexOldId.keySet());
        Collections.sort(map_keys);
        int off = 0;
        for (Integer map_key : map_keys) {
            int old_index = indexOldId.get(map_key);
            byte[] group = dataMap.get(old_index);
            // Example: if records 1 and 2 match and map to 9 and 4, new_index is 1, so record 2 is
            // written to slot 1 and record 1 to slot 2. If no record matches, nothing is written.
            System.arraycopy(group, 0, chunkData, chunkStartOffset + (off + new_index) * 4 * 5, group.length);
            off++;
        }
    }
}
