/* Stands for a helper of the Pangle plugin runtime (com.bytedance.pangle) that its carried loader, dexopt, native-lib, zip and resource code calls; written from those callers. */
package com.bytedance.pangle.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** File helpers. */
public final class FileUtils {
    private FileUtils() {
    }

    public static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        ZipFiles.copy(in, out);
    }

    public static void copyFile(String from, String to) throws IOException {
        File dest = new File(to);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        ZipFiles.copy(new FileInputStream(from), new FileOutputStream(dest));
    }

    /** Writes the text and reads it back; false (with the reason in details) when they differ or writing fails. */
    public static boolean writeChecked(String text, File file, StringBuilder details) {
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            if (!text.equals(readText(file))) {
                details.append("written text differs: ").append(file);
                return false;
            }
            return true;
        } catch (IOException e) {
            details.append(e.getMessage());
            return false;
        }
    }
}
