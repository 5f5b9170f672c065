/*
 * Loads a plugin archive's code into a class loader. onLoad first runs the parent's existence
 * check on the archive path. It then creates an output directory beside the archive and fills it,
 * either by reusing files already there or by extracting the archive through a temporary sibling
 * directory. Each file is checked against the expected hashes in info.fileHashes, and the output
 * directory is then injected into the chosen class loader. The output directory is kept in the
 * inherited file field.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.util.PluginExtractor;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PathInjector;
import com.kwad.sdk.utils.FileStreams;
import com.kwad.sdk.utils.HashUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DexPluginLoader extends PluginFileLoader {
    public DexPluginLoader(String str) {
        super(str);
    }

    /**
     * Does nothing when there is no info, no expected hashes or no file set. Each entry with a
     * non-empty expected hash must match a file by name. For example, with fileHashes {"a.dex":
     * "abc"} and an extracted a.dex that hashes to "abd", every file in the set is deleted and
     * LoadError 4008 is thrown. If no file named a.dex exists, LoadError 4001 is thrown and the
     * files are kept. Entries with an empty hash are skipped.
     */
    private void verifyChecksums(Set<File> set) throws PluginError.LoadError {
        PluginInfo pluginInfo = this.info;
        if (pluginInfo == null || pluginInfo.fileHashes.size() <= 0 || set == null) {
            return;
        }
        for (Map.Entry<String, String> entry : this.info.fileHashes.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(value)) {
                boolean found = false;
                for (File file : set) {
                    // The hash is computed for every file scanned, not only the one whose name
                    // matches.
                    String hash = HashUtils.getFileHash(file);
                    if (file.getName().equals(key)) {
                        found = true;
                        if (!TextUtils.equals(hash, value)) {
                            deleteFiles(set);
                            StringBuilder builder = new StringBuilder();
                            builder.append(file.getName());
                            CommonUtils.appendDecoded(new byte[]{}, 132, builder, hash);
                            String message = CommonUtils.appendDecodedAndBuild(new byte[]{}, 12, builder, value);
                            throw new PluginError.LoadError(new Exception(message), 4008);
                        }
                        // Stops scanning once the matching name is found, so a duplicate name
                        // later in the set is never checked.
                        break;
                    }
                }
                if (!found) {
                    StringBuilder builder = CommonUtils.newBuilder(key);
                    String message = CommonUtils.buildWithDecoded(new byte[]{}, 87, builder);
                    throw new PluginError.LoadError(new Exception(message), 4001);
                }
            }
        }
    }

    private static void deleteFiles(Set<File> set) {
        for (File file : set) {
            FileStreams.delete(file);
        }
    }

    @Override
    public void onLoad(Context context, String str) throws PluginError.LoadError {
        // Must run first so that a missing archive fails with 4001 before any directory is
        // created.
        super.onLoad(context, str);
        new StringBuilder(StringDecodeKt.decode(new byte[]{}, 247)).append(getId());
        File file = new File(str);
        File outputDir;
        try {
            // The output directory is stored in this.file, and that field is what later gets
            // injected, not the archive path.
            outputDir = this.file = prepareOutputDir(file);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4003);
        }
        Set<File> files;
        try {
            files = collectExtractedFiles(context, file, outputDir);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4004);
        }
        try {
            // If verification fails, the source archive itself is deleted before the error is
            // rethrown, so the next load needs a fresh archive.
            verifyChecksums(files);
        } catch (PluginError.LoadError e) {
            FileStreams.delete(file);
            throw e;
        }
        PluginInfo pluginInfo = this.info;
        // Uses the loader from the plugin info when one is set, and otherwise the loader that
        // loaded this class.
        ClassLoader classLoader = (pluginInfo == null || pluginInfo.classLoader == null) ? getClass().getClassLoader() : pluginInfo.classLoader;
        // Locking on the single Runtime instance serialises injection across all loaders in the
        // process. Any Throwable from the injection becomes LoadError 4004.
        synchronized (Runtime.getRuntime()) {
            try {
                PathInjector.inject(classLoader, this.file);
            } catch (Throwable th) {
                throw new PluginError.LoadError(th, 4004);
            }
        }
    }

    /**
     * An output directory that exists and has at least one entry is returned as it is, without
     * extraction, so leftover files are reused and must still pass verifyChecksums. An empty or
     * missing directory triggers extraction instead.
     */
    private Set<File> collectExtractedFiles(Context context, File file, File file2) throws IOException {
        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 78)).append(file2);
        HashSet<File> hashSet = new HashSet<>();
        if (file2.exists()) {
            String[] names = file2.list();
            if (names != null && names.length > 0) {
                for (String name : names) {
                    hashSet.add(new File(CommonUtils.appendAndBuild(new StringBuilder().append(file2.getAbsolutePath()), File.separator, name)));
                }
                return hashSet;
            }
        }
        // Extraction goes into a temporary directory beside the output directory, named by config.
        // Each entry is then copied across.
        File file3 = new File(file2.getParentFile(), this.config.getTempDirName());
        FileStreams.makeDirs(file3);
        for (String name : PluginExtractor.extractEntries(file, file3)) {
            new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 52)).append(name);
            File extracted = PluginExtractor.copyEntry(file3, name, file2);
            // Entries whose copy returns null are left out of the set, so verifyChecksums reports
            // them as missing (4001) if they have an expected hash.
            if (extracted != null) {
                hashSet.add(extracted);
            }
        }
        // The temporary directory is removed only after all copies succeed. An IOException
        // propagates to onLoad, which maps it to 4004.
        FileStreams.delete(file3);
        return hashSet;
    }

    private File prepareOutputDir(File file) throws IOException {
        // The directory name comes from config, and its parent is the archive's parent directory.
        File file2 = new File(file.getParentFile(), this.config.getOutputDirName());
        FileStreams.makeDirs(file2);
        return file2;
    }
}
