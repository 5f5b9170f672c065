/*
 * Rewrites a ZIP archive through a sibling temporary file. Entries picked by shouldSkip are
 * dropped. The entry whose name equals a decoded constant gets zero padding in its local extra
 * field so that its data starts on a 4096-byte boundary, and the rest are copied unchanged. The
 * StatsResult must already hold parsed entries with local offsets and lengths, as
 * CentralDirectoryReader produces. The pruned entry list then goes to CentralDirectoryWriter,
 * which appends a new central directory, and the temporary file is renamed over the source.
 */
package com.bytedance.pangle.util.zip;

import com.bytedance.pangle.util.SystemCompat;
import com.bytedance.pangle.util.ZipFiles;
import com.bytedance.pangle.util.zip.directory.CentralDirectoryWriter;
import com.bytedance.pangle.util.zip.model.FileEntry;
import com.bytedance.pangle.util.zip.model.StatsResult;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipException;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

/**
 * ZIP对齐工具类
 */
public class ZipAligner {

    private final StatsResult zipFile;
    private final CentralDirectoryWriter writer;

    public ZipAligner(StatsResult zipFile) {
        this.zipFile = zipFile;
        this.writer = new CentralDirectoryWriter();
    }

    /**
     * 对齐ZIP文件
     */
    public void align(boolean skipPrimaryMatches, boolean skipSecondaryMatches) throws IOException, InterruptedException {
        // 创建临时文件
        File tempFile = new File(CommonUtils.appendDecodedSimple(new byte[]{}, 48,
                new StringBuilder().append(zipFile.getFile().getAbsolutePath())));
        // RandomAccessFile does not truncate an existing file, so a leftover temp file would keep
        // stale bytes past what is written now.
        if (tempFile.exists()) {
            tempFile.delete();
        }

        // 打开临时文件用于写入，原文件用于读取
        RandomAccessFile out = null;
        RandomAccessFile in = null;

        try {
            out = new RandomAccessFile(tempFile, StringDecodeKt.decodeString(new byte[]{}, 252));
            in = new RandomAccessFile(zipFile.getFile(), NativeStringDecoder.decodeString(new byte[]{}, 45));

            // 获取所有条目
            List<FileEntry> entries = zipFile.getEntryList().getEntries();
            HashSet<String> ignoredNames = new HashSet<>();
            // Output offset of each kept entry; it is stored as the entry's new local header
            // offset and then advanced by the entry length.
            int currentDataOffset = 0;

            // 处理每个条目
            for (Iterator<FileEntry> iter = entries.iterator(); iter.hasNext(); ) {
                FileEntry entry = iter.next();

                // 检查是否需要忽略
                if (shouldSkip(entry, skipPrimaryMatches, skipSecondaryMatches)) {
                    // Names are removed from the entry list only after the loop, so the list being
                    // iterated is not modified.
                    ignoredNames.add(entry.getName());
                    continue;
                }

                // 获取原始偏移和数据
                long localHeaderStart = entry.getLocalHeaderOffset();

                // 判断是否需要对齐（使数据起始位置按4096字节对齐）
                long padding = 0;
                if (StringDecodeKt.decodeString(new byte[]{}, 41).equals(entry.getName())) {
                    long newOffset = out.getFilePointer() + entry.getLocalHeaderLength();
                    // Example: a newOffset of 5000 with a local extra length of 0 gives 5000 %
                    // 4096 = 904, so padding is 4096 - 904 = 3192 and the data starts at 8192. An
                    // offset already on a boundary yields 0, and the entry takes the plain copy
                    // path.
                    padding = (newOffset % 4096 == 0) ? 0 : (4096 - ((newOffset - entry.getLocalExtraLength()) % 4096));
                }

                if (padding > 0) {
                    // 需要对齐的条目
                    int originalExtraLen = entry.getLocalExtraLength();
                    // The source extra length is saved because the entry now reports the padded
                    // length, while the data's position in the source still depends on the old
                    // one.
                    entry.setLocalExtraLength((int) padding);

                    // 复制本地文件头
                    copyBytes(in, out, localHeaderStart, entry.getHeaderPrefixLength(), entry.getName());

                    // 写入新的extra字段长度
                    zipFile.getFieldIo().writeShort(out, (int) padding);

                    // 复制文件名
                    long extraStart = localHeaderStart + entry.getHeaderPrefixLength() + 2;
                    // The + 2 above steps over the source's old extra length field, which the
                    // short written just before has already replaced.
                    copyBytes(in, out, extraStart, entry.getNameLength(), entry.getName());

                    // 写入填充字节
                    out.write(new byte[(int)padding]);

                    // 复制文件数据
                    long dataStart = extraStart + entry.getNameLength() + originalExtraLen;
                    // Starting after the old extra field drops its bytes, so only the zero padding
                    // stands in for them.
                    copyBytes(in, out, dataStart, entry.getDataLength(), entry.getName());
                } else {
                    // 不需要对齐的条目，直接复制
                    copyBytes(in, out, localHeaderStart, entry.getEntryLength(), entry.getName());
                }

                // 更新条目信息
                entry.setLocalHeaderOffset(currentDataOffset);
                currentDataOffset = (int) (currentDataOffset + entry.getEntryLength());
            }

            // 写入中央目录
            zipFile.getEntryList().removeByNames(ignoredNames);
            // The writer appends at the current output pointer and records that pointer as the
            // directory start.
            writer.writeCentralDirectory(zipFile, out);

            // 替换原文件
            renameOrThrow(zipFile.getFile(), tempFile);

        } finally {
            // 关闭文件句柄
            if (in != null) {
                // Handles are closed before the delete. After a successful rename the temp path no
                // longer exists, so the delete below only removes partial output from a failed
                // run.
                in.close();
            }
            if (out != null) {
                out.close();
            }

            // 确保临时文件被删除
            deleteOrThrow(tempFile);
        }
    }

    /**
     * 判断是否应该跳过该条目
     */
    private boolean shouldSkip(FileEntry entry, boolean skipPrimaryMatches, boolean skipSecondaryMatches) {
        if (skipPrimaryMatches) {
            // In compat mode a name equal to this decoded constant is always kept, even if the
            // secondary rule would match, because this returns before that rule is checked.
            if (SystemCompat.isCompatMode() && entry.getName().equals(StringDecodeKt.decodeString(new byte[]{}, 100))) {
                return false;
            }
            if (entry.getName().startsWith(StringDecodeKt.decodeString(new byte[]{}, 26))
                    && entry.getName().endsWith(NativeStringDecoder.decodeString(new byte[]{}, 172))) {
                return true;
            }
        }

        // The secondary rule applies whether or not the primary flag is set.
        return skipSecondaryMatches && entry.getName().startsWith(StringDecodeKt.decodeString(new byte[]{}, 14))
                && entry.getName().endsWith(NativeStringDecoder.decodeString(new byte[]{}, 10));
    }

    /**
     * 删除文件或抛出异常
     */
    public void deleteOrThrow(File file) throws ZipException {
        if (file.exists()) {
            boolean deleteResult = file.delete();
            if (!deleteResult) {
                throw new ZipException(NativeStringDecoder.decodeString(new byte[]{}, 123));
            }
        }
    }

    /**
     * 复制文件字节
     */
    public void copyBytes(RandomAccessFile input, RandomAccessFile rof, long startOffset, long bytesToRead, String entryName) throws IOException {
        ZipFiles.copyRange(input, rof, startOffset, startOffset + bytesToRead, entryName);
    }

    /**
     * 重命名文件或抛出异常
     */
    private void renameOrThrow(File dest, File src) throws ZipException {
        // src is renamed onto dest, and a false return from renameTo becomes a ZipException.
        if (!src.renameTo(dest)) {
            throw new ZipException(StringDecodeKt.decodeString(new byte[]{}, 3));
        }
    }
}
