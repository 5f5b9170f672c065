/*
 * Parses a ZIP file's end record and central directory into a StatsResult. read opens the file and
 * rejects anything shorter than the 22-byte minimum end record. readEndRecord then locates the end
 * record, first at exactly 22 bytes from the end and otherwise by a backward scan, and stores the
 * entry count and directory offset. When that count is non-zero, readCentralDirectory seeks to the
 * offset and parses one record per entry, also peeking at each entry's local header for its extra
 * length. All fields are read through the StatsResult's FieldIo.
 */
package com.bytedance.pangle.util.zip.directory;

import com.bytedance.pangle.util.zip.model.DirectoryInfo;
import com.bytedance.pangle.util.zip.model.EntryList;
import com.bytedance.pangle.util.zip.model.FileEntry;
import com.bytedance.pangle.util.zip.model.StatsResult;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

/**
 * 中央目录读取器
 * 负责定位、读取和解析ZIP文件的中央目录结构
 */
public class CentralDirectoryReader {

    private long findEndOfCentralDirectory(RandomAccessFile file, StatsResult zipFile) throws IOException {
        long fileLen = file.length();
        if (fileLen < 22) { // EOCD最小大小为22字节
            throw new IOException(NativeStringDecoder.decodeString(new byte[]{}, 7));
        }

        // 首先检查文件末尾处是否有EOCD签名（通常在标准ZIP文件中）
        long offset = fileLen - 22;
        file.seek(offset);
        long signature = zipFile.getFieldIo().readInt(file);
        if (signature == 0x06054b50) {  // EOCD签名
            return offset;
        }

        // 如果末尾没有找到，则向前搜索
        return searchEndOfCentralDirectory(file, zipFile);
    }

    private long searchEndOfCentralDirectory(RandomAccessFile file, StatsResult zipFile) throws IOException {
        long offset = file.length() - 22;
        int maxCommentLength = 0x10000;
        // The scan covers at most 65536 positions, the size bound for a trailing comment, or the
        // whole file if it is shorter.
        int bytesToRead = (int) Math.min(file.length(), (long) maxCommentLength);

        // 向前搜索EOCD签名
        while (bytesToRead > 0 && offset > 0) {
            // Decrementing before the read means the first position tested is 23 bytes from the
            // end, since the caller already tested 22.
            offset--;
            bytesToRead--;

            file.seek(offset);
            long signature = zipFile.getFieldIo().readInt(file);
            if (signature == 0x06054b50) {  // EOCD签名
                return offset;
            }
        }

        throw new IOException(StringDecodeKt.decodeString(new byte[]{}, 254));
    }

    /**
     * 读取中央目录记录
     */
    private void readCentralDirectory(RandomAccessFile file, StatsResult zipFile) throws IOException {
        EntryList entryList = new EntryList();
        ArrayList<FileEntry> list = new ArrayList<>();
        // 定位到中央目录起始位置
        long offset = zipFile.getDirectoryInfo().getDirectoryOffset();
        long entries = zipFile.getDirectoryInfo().getEntryCount();
        file.seek(offset);

        // 逐个读取所有文件的中央目录记录
        for (int i = 0; i < entries; i++) {
            FileEntry entry = new FileEntry();

            // 读取并验证中央目录签名
            int skipSize = 6;
            long signature = zipFile.getFieldIo().readInt(file);
            if (signature != 0x02014b50) {
                String prefix = NativeStringDecoder.decodeString(new byte[]{}, 34);
                // The message carries the 1-based record number, so an i of 0 reports record 1.
                StringBuilder message = new StringBuilder(prefix).append(i + 1);
                throw new IOException(CommonUtils.appendDecodedSimple(new byte[]{-87}, 92, message));
            }
            file.skipBytes(skipSize); // Skip version made by, version needed and flags
            // readEntryFields leaves the pointer at the start of the next record, which this loop
            // relies on.
            readEntryFields(zipFile, file, entry);
            list.add(entry);
        }

        // 设置读取到的条目列表
        entryList.setEntries(list);
        zipFile.setEntryList(entryList);
    }

    private void readEntryFields(StatsResult zipFile, RandomAccessFile file, FileEntry entry) throws IOException {
        // 压缩方法
        entry.setCompressionMethod(zipFile.getFieldIo().readShort(file));

        // Skip修改时间和日期
        file.skipBytes(4);

        // 读取文件信息
        entry.setCrc((long) zipFile.getFieldIo().readInt(file));        // CRC
        entry.setCompressedSize((long) zipFile.getFieldIo().readInt(file));        // 压缩后大小
        entry.setUncompressedSize((long) zipFile.getFieldIo().readInt(file));      // 压缩前大小

        // 读取长度字段
        int nameLength = zipFile.getFieldIo().readShort(file);            // 文件名长度
        entry.setNameLength(nameLength);
        entry.setExtraLength(zipFile.getFieldIo().readShort(file));            // 扩展字段长度
        int commentLength = zipFile.getFieldIo().readShort(file);            // 注释长度

        // Skip磁盘编号开始、内部和外部文件属性
        file.skipBytes(8);

        // 读取本地头偏移量
        entry.setLocalHeaderOffset((long) zipFile.getFieldIo().readInt(file));

        // 读取文件名
        if (nameLength <= 0) {
            // A zero or negative name length is rejected, so every parsed entry gets a non-empty
            // name.
            throw new IOException(NativeStringDecoder.decodeString(new byte[]{}, 103));
        }
        byte[] nameBytes = new byte[nameLength];
        file.readFully(nameBytes);
        entry.setName(decodeName(nameBytes));

        // Skip额外字段和注释
        file.skipBytes(entry.getExtraLength());              // Skip额外字段
        if (commentLength > 0) {
            file.skipBytes(commentLength);         // Skip注释
        }

        // 记录当前位置
        long currentPos = file.getFilePointer();

        // 跳到本地文件头中的扩展字段长度位置
        file.seek(entry.getLocalHeaderOffset() + 28);
        // Offset 28 in a local file header is its extra field length: 4 signature + 2 version + 2
        // flags + 2 method + 4 time and date + 12 CRC and sizes + 2 name length. The local extra
        // length can differ from the central one, and ZipAligner uses it to locate entry data. The
        // pointer is restored afterwards so the central directory walk continues.
        entry.setLocalExtraLength(zipFile.getFieldIo().readShort(file));

        // 恢复文件指针位置
        file.seek(currentPos);
    }

    /**
     * 读取ZIP文件结构信息
     */
    public StatsResult read(String filePath) throws IOException {
        int fixedLength = 22;
        StatsResult zipFile = null;
        RandomAccessFile fileAccess = null;

        try {
            fileAccess = new RandomAccessFile(filePath, StringDecodeKt.decodeString(new byte[]{}, 140));

            // 验证文件是否为有效的ZIP文件
            if (fileAccess.length() < fixedLength) {
                throw new IOException(StringDecodeKt.decodeString(new byte[]{}, 111));
            }

            zipFile = new StatsResult(filePath);

            // 读取并处理结束记录
            readEndRecord(fileAccess, zipFile);

            // 读取中央目录
            if (zipFile.getDirectoryInfo().getEntryCount() != 0) {  // 非空ZIP文件
                // With zero entries the central directory is not parsed, and no entry list is set
                // here.
                readCentralDirectory(fileAccess, zipFile);
            }
        } finally {
            if (fileAccess != null) {
                try {
                    // Close errors are swallowed so they cannot replace an exception thrown by the
                    // parsing above.
                    fileAccess.close();
                } catch (IOException ignored) {
                }
            }
        }
        return zipFile;
    }

    /**
     * 读取并解析EOCD
     */
    private void readEndRecord(RandomAccessFile file, StatsResult zipFile) throws IOException {
        // The + 4 places the pointer right after the end record's signature.
        file.seek(findEndOfCentralDirectory(file, zipFile) + 4);  // Skip EOCD签名

        DirectoryInfo info = new DirectoryInfo();

        // Skip磁盘编号、中央目录起始磁盘编号和本磁盘记录数
        file.skipBytes(6);

        // 读取文件数量信息
        int totalEntries = zipFile.getFieldIo().readShort(file);

        // The total count, not the per-disk count skipped just before, decides how many records
        // readCentralDirectory parses.
        info.setEntryCount(totalEntries);

        file.skipBytes(4);  // Skip中央目录大小

        // 读取中央目录偏移量
        long directoryOffset = zipFile.getFieldIo().readInt(file);

        // Kept as read from the 4-byte field; readCentralDirectory seeks straight to it.
        info.setDirectoryOffset(directoryOffset);

        zipFile.setDirectoryInfo(info);
    }

    private String decodeName(byte[] nameBytes) {
        // Names are decoded with the charset named by a decoded constant, while
        // CentralDirectoryWriter encodes with its own decoded charset name.
        return new String(nameBytes, Charset.forName(NativeStringDecoder.decodeString(new byte[]{}, 78)));
    }
}
