/*
 * Serializes the entry list of a StatsResult into central directory records followed by an end
 * record. Everything is built in a ByteArrayOutputStream and appended in one write at the output's
 * current pointer. That pointer, taken before writing, becomes the directory start offset in the
 * end record. The buffer size, measured after the records but before the end record, becomes the
 * directory size. Version and flag fields are written as zero, and every entry gets the same fixed
 * time and date.
 */
package com.bytedance.pangle.util.zip.directory;

import com.bytedance.pangle.util.zip.model.FieldIo;
import com.bytedance.pangle.util.zip.model.FileEntry;
import com.bytedance.pangle.util.zip.model.StatsResult;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

import app.codec.strings.StringDecodeKt;

/**
 * 中央目录写入器
 * 负责创建和写入ZIP文件的中央目录结构
 */
public class CentralDirectoryWriter {

    /**
     * 重建中央目录
     */
    public void writeCentralDirectory(StatsResult zipFile, RandomAccessFile out) throws IOException {
        if (zipFile == null || out == null) {
            throw new IOException(NativeStringDecoder.decodeString(new byte[]{}, 196));
        }

        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();

            // 记录开始位置
            long startPosition = out.getFilePointer();

            // 写入文件头
            writeFileHeaders(zipFile, os);

            // 写入结束记录
            writeEndRecord(zipFile, os.size(), (int) startPosition, os);

            // 写入所有内容到文件
            byte[] centralDirContent = os.toByteArray();
            out.write(centralDirContent);

        } finally {
            if (os != null) {
                os.close();
            }
        }
    }

    private void writeFileHeaders(StatsResult zipFile, ByteArrayOutputStream os) throws IOException {
        // An empty list writes no records, so the directory size passed on is 0.
        if (zipFile.getEntryList() == null || zipFile.getEntryList().getEntries() == null || zipFile.getEntryList().getEntries().size() <= 0) {
            return;
        }

        for (FileEntry entry : zipFile.getEntryList().getEntries()) {
            writeFileHeader(entry, os, zipFile.getFieldIo());
        }
    }

    /**
     * 写入单个条目的中央目录记录
     */
    private void writeFileHeader(FileEntry entry, ByteArrayOutputStream os, FieldIo entryIo) throws IOException {
        if (entry == null) {
            throw new IOException(NativeStringDecoder.decodeString(new byte[]{}, 247));
        }

        // 预分配固定大小数组
        byte[] defaultLongBytes = new byte[]{0, 0};

        // 写入各种标准字段
        entryIo.writeInt(os, 33639248);   // 签名
        // The 33639248 above is 0x02014b50, the central file header signature that
        // CentralDirectoryReader checks.
        entryIo.writeShort(os, 0);        // 创建版本
        entryIo.writeShort(os, 0);        // 解压所需版本
        entryIo.writeShort(os, 0);        // 通用标志位

        entryIo.writeShort(os, entry.getCompressionMethod());    // 压缩方法
        // 2081 and 545 are fixed values written for every entry, whatever the source's time and
        // date were.
        entryIo.writeShort(os, 2081);         // 修改时间
        entryIo.writeShort(os, 545);          // 修改日期
        entryIo.writeInt(os, (int) entry.getCrc());     // CRC

        entryIo.writeInt(os, (int) entry.getCompressedSize());      // 压缩后大小
        entryIo.writeInt(os, (int) entry.getUncompressedSize());      // 压缩前大小

        // 处理字符串数据
        byte[] nameBytes = new byte[0];
        // Null, empty or whitespace-only names are written with length 0 and no name bytes.
        if (entry.getName() != null && entry.getName().trim().length() > 0) {
            nameBytes = encodeName(entry.getName());
        }

        // 写入名称长度
        entryIo.writeShort(os, nameBytes.length);

        // 写入扩展字段长度
        int extraLength = entry.getExtraLength();
        // The central extra length is written with zero bytes as its content, so the source's
        // central extra data is not carried over.
        entryIo.writeShort(os, extraLength);

        // 其他字段
        entryIo.writeShort(os, 0);  // 注释长度
        // 写入固定大小字节数组
        os.write(defaultLongBytes);  // 磁盘编号开始

        // The four two-byte writes fill 8 bytes: disk number start, internal attributes, and the
        // two halves of the 4-byte external attributes.
        os.write(defaultLongBytes);  // 内部文件属性
        os.write(defaultLongBytes);  // 外部文件属性
        os.write(defaultLongBytes);  // 外部文件属性

        // This is the offset ZipAligner assigned during copying, cast to 32 bits.
        entryIo.writeInt(os, (int) entry.getLocalHeaderOffset());  // 本地文件头偏移量

        if (nameBytes.length > 0) {
            os.write(nameBytes);
        }

        if (extraLength > 0) {
            os.write(new byte[extraLength]);
        }
    }

    /**
     * The 101010256 below is 0x06054b50, the end record signature.
     */
    private void writeEndRecord(StatsResult zipFile, int cdSize, int firstCdOffset, ByteArrayOutputStream os) throws IOException {
        // 写入EOCD签名
        zipFile.getFieldIo().writeInt(os, 101010256);

        // 写入磁盘编号字段
        zipFile.getFieldIo().writeShort(os, 0);  // 文件所在磁盘编号
        zipFile.getFieldIo().writeShort(os, 0);  // 中央目录开始的磁盘编号

        // 写入文件数量信息
        int totalEntries = zipFile.getEntryList().getEntries().size();
        // The same count fills both the this-disk and total fields, since both disk numbers are
        // written as 0.
        zipFile.getFieldIo().writeShort(os, totalEntries);   // 本磁盘上记录总数
        zipFile.getFieldIo().writeShort(os, totalEntries);   // 总记录数

        // 写入中央目录大小和偏移量
        zipFile.getFieldIo().writeInt(os, cdSize);         // 中央目录大小

        zipFile.getFieldIo().writeInt(os, firstCdOffset);  // 中央目录开始位置

        // 写入注释长度
        zipFile.getFieldIo().writeShort(os, 0);  // ZIP文件注释长度
    }

    private byte[] encodeName(String name) {
        // The name length written earlier is this byte count, not the character count.
        return name.getBytes(Charset.forName(StringDecodeKt.decodeString(new byte[]{}, 118)));
    }
}
