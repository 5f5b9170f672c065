/* Stands for a helper of the Pangle plugin runtime (com.bytedance.pangle) that its carried dexopt, native-lib and plugin-info code calls; written from those callers. */
package com.bytedance.pangle.dexopt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** Checks that a file is an ELF file (an optimized dex output). */
public final class ElfReader {
    private ElfReader() {
    }

    public static boolean tryOpen(File file) {
        byte[] magic = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            return in.read(magic) == 4 && magic[0] == 0x7f && magic[1] == 'E' && magic[2] == 'L' && magic[3] == 'F';
        } catch (IOException e) {
            return false;
        }
    }
}
