/*
 * Locates the ZIP end-of-central-directory record and, from the central directory bounds, the
 * signing block stored just before the central directory. readCentralDirectory reads the EOCD
 * through EocdReader, checks that the central directory lies before it, and packs the offsets,
 * size, record count and EOCD buffer into a CentralDirectoryInfo. locateSigningBlock takes such an
 * info and confirms that the central directory ends exactly at the EOCD. It then reads the block's
 * trailing footer, checks its magic words and size, and cross-checks the copy of the size stored
 * at the block start. Its result is a Region2 that pairs the block's file offset with a slice of
 * the source covering the block.
 */
package com.bytedance.sdk.component.panglearmor.signing.block;

import android.util.Pair;

import com.bytedance.sdk.component.panglearmor.apk.internal.zip.CentralDirectoryInfo;
import com.bytedance.sdk.component.panglearmor.apk.internal.zip.ZipFormatException;
import com.bytedance.sdk.component.panglearmor.apkparse.DataSource;
import com.natives.codec.strings.NativeStringDecoder;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SigningBlockReader {

    /**
     * Immutable pair of where a located region starts in the file and a data source covering just
     * that region.
     */
    public static class Region2 {

        private final long offset;

        private final DataSource source;

        public Region2(long offset, DataSource source) {
            this.offset = offset;
            this.source = source;
        }

        public DataSource getSource() {
            return this.source;
        }

        public long getOffset() {
            return this.offset;
        }
    }

    /**
     * Throws ZipFormatException when no EOCD is found, or when the central directory start or end
     * lies beyond the EOCD offset. The messages are built from decoded prefixes plus the offending
     * values.
     */
    public static CentralDirectoryInfo readCentralDirectory(DataSource apk) throws IOException, ZipFormatException {
        Pair<ByteBuffer, Long> eocdAndOffsetInFile = com.bytedance.sdk.component.panglearmor.apk.internal.signing.eocd.EocdReader.findEndOfCentralDirectory(apk);
        if (eocdAndOffsetInFile == null) {
            String string = NativeStringDecoder.decode(new byte[]{}, 106);
            throw new ZipFormatException(string);
        }
        ByteBuffer eocd = eocdAndOffsetInFile.first;
        long eocdOffset = eocdAndOffsetInFile.second.longValue();
        // ZIP header fields are little-endian, so the byte order is set before any offsets are
        // read from the record.
        eocd.order(ByteOrder.LITTLE_ENDIAN);
        long cdStartOffset = com.bytedance.sdk.component.panglearmor.apk.internal.signing.eocd.EocdReader.getCentralDirectoryOffset(eocd);
        if (cdStartOffset > eocdOffset) {
            String prefix = StringDecodeKt.decode(new byte[]{}, 77);
            StringBuilder sb = new StringBuilder(prefix);
            sb.append(cdStartOffset);
            String message = CommonUtils.buildMessage(new byte[]{}, 20, sb, eocdOffset);
            throw new ZipFormatException(message);
        }
        long cdSizeBytes = com.bytedance.sdk.component.panglearmor.apk.internal.signing.eocd.EocdReader.getCentralDirectorySize(eocd);
        // The end is exclusive: a directory starting at 1000 with 200 bytes ends at 1200. That
        // passes when the EOCD sits at 1200 or later and fails when it sits at 1150.
        long cdEndOffsetExclusive = cdStartOffset + cdSizeBytes;
        if (cdEndOffsetExclusive > eocdOffset) {
            String prefix2 = StringDecodeKt.decode(new byte[]{}, 148);
            StringBuilder sb2 = new StringBuilder(prefix2);
            sb2.append(cdEndOffsetExclusive);
            String message2 = CommonUtils.composeMessage(new byte[]{}, 186, sb2, eocdOffset);
            throw new ZipFormatException(message2);
        }
        int cdRecordCount = com.bytedance.sdk.component.panglearmor.apk.internal.signing.eocd.EocdReader.getCentralDirectoryRecordCount(eocd);
        return new CentralDirectoryInfo(cdStartOffset, cdSizeBytes, cdRecordCount, eocdOffset, eocd);
    }

    /**
     * Expects zipSections as produced by readCentralDirectory. Each validation failure, including
     * an absent block, raises a plain Exception, and the method never returns null.
     */
    public static Region2 locateSigningBlock(DataSource apk, CentralDirectoryInfo zipSections) throws IOException, Exception {
        long cdStartOffset = zipSections.getCentralDirectoryOffset();
        long cdEndOffsetExclusive = zipSections.getCentralDirectorySize() + cdStartOffset;
        long expectedCdEndOffsetExclusive = zipSections.getEndOfCentralDirectoryOffset();
        // Unlike readCentralDirectory, which only requires the directory to end at or before the
        // EOCD, this check allows no gap between the two.
        if (cdEndOffsetExclusive != expectedCdEndOffsetExclusive) {
            String prefix = NativeStringDecoder.decode(new byte[]{}, 166);
            StringBuilder sb = new StringBuilder(prefix);
            sb.append(cdEndOffsetExclusive);
            String message = CommonUtils.buildMessage(new byte[]{}, 175, sb, expectedCdEndOffsetExclusive);
            throw new Exception(message);
        }
        // Thirty-two bytes is the least room for the 24-byte footer plus the 8-byte size word that
        // opens the block.
        if (cdStartOffset < 32) {
            String prefix2 = StringDecodeKt.decode(new byte[]{}, 179);
            StringBuilder sb2 = new StringBuilder(prefix2);
            sb2.append(cdStartOffset);
            throw new Exception(sb2.toString());
        }
        // 24-byte footer before the central directory: block size at 0, two magic words at 8 and 16
        ByteBuffer footer = apk.readBytes(cdStartOffset - 24, 24);
        footer.order(ByteOrder.LITTLE_ENDIAN);
        long apkSigningBlock2Magic = footer.getLong(8);
        long apkSigningBlock2MagicEnd = footer.getLong(16);

        // Both words must match the expected constants; otherwise the method falls through to the
        // final exception.
        if (apkSigningBlock2Magic == 2334950737559900225L && apkSigningBlock2MagicEnd == 3617552046287187010L) {
            long footerSize = footer.getLong(0);
            long apkSigningBlock2SizeIn8 = footerSize;
            // The size must cover at least the footer buffer itself. The upper bound keeps the
            // size plus the 8-byte leading word within Integer.MAX_VALUE (2147483639 + 8 =
            // 2147483647).
            if (apkSigningBlock2SizeIn8 < footer.capacity() || apkSigningBlock2SizeIn8 > 2147483639) {
                String prefix3 = StringDecodeKt.decode(new byte[]{}, 76);
                StringBuilder sb3 = new StringBuilder(prefix3);
                sb3.append(apkSigningBlock2SizeIn8);
                throw new Exception(sb3.toString());
            }
            long apkSigningBlock2SizeIn82 = apkSigningBlock2SizeIn8;
            // The stored size excludes the leading 8-byte size word, so the block begins size + 8
            // bytes before the directory. With the directory at 5000 and a size of 1000, the block
            // starts at 3992.
            long apkSigningBlockOffset = cdStartOffset - (apkSigningBlock2SizeIn82 + 8);
            if (apkSigningBlockOffset < 0) {
                String prefix4 = NativeStringDecoder.decode(new byte[]{}, 129);
                StringBuilder sb4 = new StringBuilder(prefix4);
                sb4.append(apkSigningBlockOffset);
                throw new Exception(sb4.toString());
            }
            ByteBuffer apkSigningBlock2SizeFooter = apk.readBytes(apkSigningBlockOffset, 8);
            apkSigningBlock2SizeFooter.order(ByteOrder.LITTLE_ENDIAN);
            // The copy of the size at the block's start must equal the footer's copy; a mismatch
            // means the two ends do not describe the same block.
            long apkSigningBlock2SizeIn8FromEnd = apkSigningBlock2SizeFooter.getLong(0);
            if (apkSigningBlock2SizeIn8FromEnd != apkSigningBlock2SizeIn82) {
                String prefix5 = StringDecodeKt.decode(new byte[]{}, 248);
                StringBuilder sb5 = new StringBuilder(prefix5);
                sb5.append(apkSigningBlock2SizeIn8FromEnd);
                String message2 = CommonUtils.composeMessage(new byte[]{}, 3, sb5, apkSigningBlock2SizeIn82);
                throw new Exception(message2);
            }
            // The slice spans size + 8 bytes from the block offset and ends exactly at the
            // directory start (3992 + 1008 = 5000 in the example above).
            return new Region2(apkSigningBlockOffset, apk.slice(apkSigningBlockOffset, apkSigningBlock2SizeIn82 + 8));
        }
        String prefix6 = NativeStringDecoder.decode(new byte[]{}, 212);
        throw new Exception(prefix6);
    }
}
