/* Stands for a part of the Pangle plugin runtime's resource-id remapping (com.bytedance.pangle.res.table) that its carried ResourcePatcher and ResourceUtils call; written from those callers. */
package com.bytedance.pangle.res.table;

/**
 * The resources.arsc pass of the remapping. There is no plugin APK here, so the table is left as it is:
 * parse() only checks that the bytes start with a resource-table chunk (type 0x0002).
 */
public class ResourceTableParser {
    private final byte[] bytes;

    public ResourceTableParser(byte[] bytes, IdMapper idMapper) {
        this.bytes = bytes;
    }

    public void parse() {
        if (bytes.length < 8 || (bytes[0] & 0xff) != 0x02 || bytes[1] != 0) {
            throw new IllegalArgumentException("not a resource table");
        }
    }
}
