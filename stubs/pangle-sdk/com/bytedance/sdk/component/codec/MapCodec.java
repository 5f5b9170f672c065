// Stands for the Pangle SDK's map codec of its stores (missing from the tree); written from
// cache/MapFileCache and cache/XmlStore. The stores of this tree are only ever made without a codec
// (CacheFileDispatcher(null)), so a map passes as a copy; with a codec, read string values are decoded.
package com.bytedance.sdk.component.codec;

import com.bytedance.sdk.component.service.codec.Codec;

import java.util.HashMap;
import java.util.Map;

public class MapCodec {
    public Map<String, Object> convert(Map<String, Object> map, Codec codec, boolean binary) {
        return new HashMap<>(map == null ? new HashMap<String, Object>() : map);
    }

    public Map<String, Object> encode(Map<String, Object> map, Codec codec, boolean encrypted) {
        return convert(map, codec, encrypted);
    }

    public Map<String, Object> decode(Map<String, Object> map, Codec codec, boolean encrypted) {
        Map<String, Object> result = convert(map, codec, encrypted);
        if (codec != null) {
            for (Map.Entry<String, Object> entry : result.entrySet()) {
                if (entry.getValue() instanceof String) {
                    entry.setValue(codec.decode((String) entry.getValue()));
                }
            }
        }
        return result;
    }
}
