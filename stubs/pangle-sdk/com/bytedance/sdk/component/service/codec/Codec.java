// Stands for the Pangle SDK's value codec of its stores (missing from the tree; also imported as
// serialize.api.ValueSerializer and storage.backend.StoreBackend: one thing). Written from
// component/cache's file formats, which tell codecs apart by id, encode what they write and decode what they read.
package com.bytedance.sdk.component.service.codec;

public interface Codec {
    int getId();

    String decode(String value);

    String encode(String value);
}
