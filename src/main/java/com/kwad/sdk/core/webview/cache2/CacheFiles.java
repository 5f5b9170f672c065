/*
 * Builds paths under an app-private cache root, creates that root and one fixed cache file when
 * they are missing, reads values out of URLs, and extracts zip archives into a directory. Each
 * path method first calls getCacheRoot, which takes the base folder from getBaseDir, adds a fixed
 * segment and creates the folder if needed. The method returns null when that root string is
 * empty, and otherwise joins the root with a namespace or file name. unzip writes entries under a
 * directory the caller chooses and stops at the first entry whose canonical path lands outside it.
 */
package com.kwad.sdk.core.webview.cache2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.utils.IoUtils;

import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 提供H5缓存路径，解压，查询参数等相关的操作
 */
public final class CacheFiles {

    /**
     * Joins the cache root and the namespace with the platform separator, or returns null when the
     * root is empty.
     */
    public static String getCacheDirPath(Context context, String namespace) {
        String cacheRoot = getCacheRoot(context);
        if (TextUtils.isEmpty(cacheRoot)) {
            return null;
        }
        StringBuilder appendTwoStrings = CommonUtils.newBuilderFrom(cacheRoot);
        return CommonUtils.appendTwoStrings(appendTwoStrings, File.separator, namespace);
    }

    /**
     * Builds the same root, separator and namespace text as getCacheDirPath, then passes the
     * builder to CommonUtils with a fixed constant and returns that result.
     */
    public static String getCacheSubPath(Context context, String namespace) {
        String cacheRoot = getCacheRoot(context);
        if (TextUtils.isEmpty(cacheRoot)) {
            return null;
        }
        StringBuilder appendTwoStrings = CommonUtils.newBuilderFrom(cacheRoot);
        appendTwoStrings.append(File.separator);
        appendTwoStrings.append(namespace);
        return CommonUtils.appendDecodedOnly(new byte[]{}, 66, appendTwoStrings);
    }

    public static String getCacheFilePath(Context context, String filename) {
        String cacheRoot = getCacheRoot(context);
        if (TextUtils.isEmpty(cacheRoot)) {
            return null;
        }
        StringBuilder appendTwoStrings = CommonUtils.newBuilderFrom(cacheRoot);
        return CommonUtils.appendTwoStrings(appendTwoStrings, File.separator, filename);
    }

    /**
     * Puts a separator on both sides of the namespace, then lets CommonUtils finish the path with
     * another fixed constant.
     */
    public static String getCacheDirWithSeparators(Context context, String namespace) {
        String cacheRoot = getCacheRoot(context);
        if (TextUtils.isEmpty(cacheRoot)) {
            return null;
        }
        StringBuilder appendThreeStrings1 = CommonUtils.newBuilderFrom(cacheRoot);
        CommonUtils.appendThreeStrings(appendThreeStrings1, File.separator, namespace, File.separator);
        return CommonUtils.appendDecodedSimple(new byte[]{}, 163, appendThreeStrings1);
    }

    /**
     * When getFilesDir yields null, a path is built from a fixed prefix, the package name and a
     * fixed suffix instead, so the returned File is never null.
     */
    private static File getBaseDir(Context context) {
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            StringBuilder appendDecodedSimple1 = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 245));
            appendDecodedSimple1.append(context.getPackageName());
            String appendDecodedSimple = CommonUtils.appendDecodedSimple(new byte[]{}, 144, appendDecodedSimple1);
            filesDir = new File(appendDecodedSimple);
        }
        return filesDir;
    }

    /**
     * mkdirs runs only when the folder is missing, and its boolean result is ignored, so the path
     * string is returned whether or not creation worked.
     */
    private static String getCacheRoot(Context context) {
        File baseDir = getBaseDir(context);
        StringBuilder appendDecodedSimple1 = new StringBuilder();
        appendDecodedSimple1.append(baseDir);
        appendDecodedSimple1.append(File.separator);
        String appendDecodedSimple = CommonUtils.appendDecodedSimple(new byte[]{}, 180, appendDecodedSimple1);
        File file = new File(appendDecodedSimple);
        if (!file.exists()) {
            file.mkdirs();
        }
        return appendDecodedSimple;
    }

    /**
     * Returns the one fixed-name file inside the cache root and creates it empty when it is
     * absent. An existing file is returned as is, with its contents kept, and an IOException from
     * createNewFile propagates to the caller.
     */
    public static File createCacheFile(Context context) throws IOException {
        String cacheRoot = getCacheRoot(context);
        if (TextUtils.isEmpty(cacheRoot)) {
            return null;
        }
        ensureDirectory(cacheRoot);
        File file = new File(cacheRoot, StringDecodeKt.decodeString(new byte[]{}, 164));
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /**
     * 获取URL中指定查询参数的值，解析失败时返回空字符串
     */
    public static String getQueryParamValue(String value) {
        String decodeString = "";
        try {
            // Uri.getQueryParameter gives null when the key is absent, so the result can be null
            // as well as empty. Only a thrown error, such as from a URI that is not hierarchical,
            // resets it to empty.
            decodeString = Uri.parse(value).getQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 155));
        } catch (Throwable th) {
            Logger2.e(StringDecodeKt.decodeString(new byte[]{
            }, 126), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{
            }, 243)).append(value).toString());
            decodeString = "";
        }
        return decodeString;
    }

    /***
     * 获取路径中文件名称的前缀
     */
    public static String getPathSegmentPrefix(String value) {
        String substring = "";
        try {
            List<String> pathSegments = Uri.parse(value).getPathSegments();
            String str = null;
            // Takes the last path segment: for a path a/b/name it is name.
            if (pathSegments != null && pathSegments.size() > 0) {
                str = pathSegments.get(pathSegments.size() - 1);
            }
            // The prefix is cut only when the segment contains the first marker. The cut point
            // comes from a second marker, so if that one is absent, indexOf gives -1, substring
            // throws, and the catch leaves the result empty.
            if (!TextUtils.isEmpty(str) && str.contains(StringDecodeKt.decodeString(new byte[]{
            }, 126))) {
                substring = str.substring(0, str.indexOf(StringDecodeKt.decodeString(new byte[]{
                }, 63)));
            }
        } catch (Throwable th) {
            Logger2.e(StringDecodeKt.decodeString(new byte[]{
            }, 36), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{
            }, 165)).append(value).toString());
        }
        return substring;
    }

    /**
     * Returns true when the path already exists, even if it is a plain file, or when mkdirs
     * succeeds.
     */
    private static boolean ensureDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }

    /**
     * Streams each entry of the archive at zipFilepath into outputDirName, creating folders as
     * needed and overwriting files that already exist.
     */
    public static void unzip(Context context, String zipFilepath, String outputDirName) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFilepath));
        String canonicalRoot = new File(outputDirName).getCanonicalPath();
        // The trailing separator keeps the prefix test below from matching a sibling folder whose
        // name only starts the same way, for example /data/out against /data/outer.
        if (!canonicalRoot.endsWith(File.separator)) {
            canonicalRoot = canonicalRoot + File.separator;
        }
        while (true) {
            ZipEntry nextEntry = zipInputStream.getNextEntry();
            if (nextEntry == null) {
                break;
            }
            String name = nextEntry.getName();
            // 规范化路径后比较，防止条目名通过 ".." 跳出输出目录
            StringBuilder entryPath = CommonUtils.newBuilderFrom(outputDirName);
            File entryFile = new File(CommonUtils.appendTwoStrings(entryPath, File.separator, name));
            // The first entry that resolves outside the root ends the whole loop, so no later
            // entries are extracted either; the stream is still closed at the end.
            if (!entryFile.getCanonicalPath().startsWith(canonicalRoot)) {
                break;
            }
            if (nextEntry.isDirectory()) {
                // A directory entry is created only when its name lacks a fixed marker. Zip
                // directory names end in a slash, so dropping the last character turns "img/" into
                // "img" before mkdirs.
                if (!name.contains(NativeStringDecoder.decodeString(new byte[]{
                }, 173))) {
                    String substring = name.substring(0, name.length() - 1);
                    StringBuilder appendTwoStrings1 = CommonUtils.newBuilderFrom(outputDirName);
                    new File(CommonUtils.appendTwoStrings(appendTwoStrings1, File.separator, substring)).mkdirs();
                }
            } else {
                StringBuilder appendTwoStrings = CommonUtils.newBuilderFrom(outputDirName);
                File file = new File(CommonUtils.appendTwoStrings(appendTwoStrings, File.separator, name));
                // Missing parent folders are made first. FileOutputStream then opens the file and
                // truncates it, so any older content is replaced.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // Copies through a 1 KB buffer until read returns -1, which marks the end of the
                // current entry, not of the whole archive.
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = zipInputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                    fileOutputStream.flush();
                }
                IoUtils.closeQuietly(fileOutputStream);
            }
        }
        IoUtils.closeQuietly(zipInputStream);
    }
}
