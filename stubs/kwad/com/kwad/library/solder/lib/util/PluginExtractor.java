/*
 * Stands for the Kuaishou SDK's plug-in unpacker (com.kwad.library.solder.lib.util.PluginExtractor), an SDK
 * internal not in this tree: the files of a plug-in archive (zip) go flat into a temp folder, then one by one
 * into the output folder.
 */
package com.kwad.library.solder.lib.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class PluginExtractor {
    private PluginExtractor() {
    }

    /** Unpacks the archive's files into tempDir; their names. */
    public static List<String> extractEntries(File archive, File tempDir) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(archive)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                String name = new File(entry.getName()).getName();
                if (name.isEmpty() || names.contains(name)) {
                    continue;
                }
                try (InputStream in = zip.getInputStream(entry);
                     OutputStream out = new FileOutputStream(new File(tempDir, name))) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                names.add(name);
            }
        }
        return names;
    }

    /** Moves one unpacked file into the output folder; the file there, or null. */
    public static File copyEntry(File tempDir, String name, File outDir) throws IOException {
        File source = new File(tempDir, name);
        if (!source.isFile()) {
            return null;
        }
        File target = new File(outDir, name);
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return target;
    }
}
