// Stands for the Pangle SDK's codec registry service (missing from the tree); written from
// cache/PropertiesCache, which asks it for the codec a file names.
package com.bytedance.sdk.component.service;

import com.bytedance.sdk.component.service.codec.Codec;

public interface CodecProvider {
    Codec getCodec(int id);
}
