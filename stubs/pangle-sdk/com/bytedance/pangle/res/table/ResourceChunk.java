/* Stands for a part of the Pangle plugin runtime's resource-id remapping (com.bytedance.pangle.res.table) that its carried ResourcePatcher and ResourceUtils call; written from those callers. */
package com.bytedance.pangle.res.table;

/** A chunk being read, with the reader that counts the bytes read so far. */
public class ResourceChunk {
    public final Reader reader;

    public ResourceChunk(Reader reader) {
        this.reader = reader;
    }

    /** Reads through a counting stream. */
    public static class Reader {
        private final CountingInputStream countingStream;

        public Reader(CountingInputStream countingStream) {
            this.countingStream = countingStream;
        }

        public CountingInputStream getCountingStream() {
            return countingStream;
        }
    }
}
