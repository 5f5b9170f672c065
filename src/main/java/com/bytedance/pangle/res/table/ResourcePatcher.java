/*
 * Rewrites resource IDs in place inside a zip archive, driven by a JSON mapping that is read
 * either from an entry inside the archive or from a file next to it. patchResources parses that
 * JSON into a set of tracked entry names and an IdMapper. The IdMapper resolves each old ID by
 * name against the host application's resources. rewriteResourceIds maps the archive read-write,
 * walks the central directory, and copies each tracked entry's bytes out through its local header.
 * It passes them to ResourceUtils.processResource and writes the array back at the same offset.
 * The updated ID map is then saved beside the archive, and a status of 100, 200 or 300 is
 * returned, with failure text appended to the caller's StringBuilder.
 */
package com.bytedance.pangle.res.table;

import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FileUtils;
import com.bytedance.pangle.util.Pair2;
import com.bytedance.pangle.util.ZipFiles;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResourcePatcher {


    public int patchResources(File source, boolean preferConfigFile, StringBuilder details) {
        // 300 is the failure default; only full success sets 100, and a missing mapping entry
        // returns 200 before anything is written.
        int result = 300;
        ZipFile zipFile = null;

        try {
            // First check if mapping config exists
            zipFile = new ZipFile(source);
            ZipEntry mappingEntry = zipFile.getEntry(NativeStringDecoder.decodeString(new byte[]{}, 205));
            // The entry's presence is checked even when the text will come from the side file, so
            // archives without it are skipped with 200.
            if (mappingEntry == null) {
                result = 200;
                return result;
            }

            String mappingConfig = null;
            if (preferConfigFile) {
                // Read from the file next to the source
                File mappingFile = new File(source.getParentFile(), NativeStringDecoder.decodeString(new byte[]{}, 78));
                if (!mappingFile.exists()) {
                    ZeusLogger.errReport(StringDecodeKt.decode(new byte[]{}, 199), StringDecodeKt.decode(new byte[]{}, 22) + mappingFile.getAbsolutePath());
                    result = 300;
                    details.append(NativeStringDecoder.decodeString(new byte[]{}, 78)).append(mappingFile.getAbsolutePath());
                    return result;
                }
                mappingConfig = FileUtils.readText(mappingFile);
            } else {
                // Read as string from zip file entry
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                InputStream in = zipFile.getInputStream(mappingEntry);
                FileUtils.copy(in, out);
                // ByteArrayOutputStream.toString decodes with the platform default charset.
                mappingConfig = out.toString();
            }

            // Null or empty text from either source ends with 300, recording which source was
            // used.
            if (TextUtils.isEmpty(mappingConfig)) {
                    ZeusLogger.errReport(StringDecodeKt.decode(new byte[]{}, 211), StringDecodeKt.decode(new byte[]{}, 57) + preferConfigFile);
                    result = 300;
                    details.append(NativeStringDecoder.decodeString(new byte[]{}, 204)).append(preferConfigFile);
                    return result;
            }

            JSONObject mappingJson = new JSONObject(mappingConfig);
            // The text is parsed twice into independent objects: lookups go through mappingJson,
            // while resourceIdMap edits land only in jsonObject, which is what gets serialized
            // later.
            JSONObject jsonObject = new JSONObject(mappingConfig);
            // A missing key or a value that is not a JSONArray throws here and is turned into 300
            // by the catch below.
            JSONArray resfileInfo = (JSONArray) mappingJson.get(NativeStringDecoder.decodeString(new byte[]{}, 48));
            final HashSet<String> resFileSet = new HashSet<>();
            for (int i = 0; i < resfileInfo.length(); i++) {
                String fileName = (String) resfileInfo.get(i);
                resFileSet.add(fileName);
            }

            final JSONObject resourceMap = (JSONObject) mappingJson.get(StringDecodeKt.decode(new byte[]{}, 124));

            final JSONObject resourceIdMap = (JSONObject) jsonObject.get(StringDecodeKt.decode(new byte[]{}, 131));
            // A one-element array lets the anonymous mapper count changes, since it can only
            // capture effectively final locals.
            final int[] changeIds = new int[1];
            rewriteResourceIds(source, resFileSet, new IdMapper() {
                @Override
                public int mapId(int oldId) {
                    // The lookup key is a decoded prefix plus the lowercase hex ID, so ID
                    // 0x7f010001 contributes "7f010001" after the prefix.
                    String oldIdKey = StringDecodeKt.decode(new byte[]{}, 245) + Integer.toHexString(oldId);
                    String oldResInfo = (String) resourceMap.opt(oldIdKey);
                    if (oldResInfo == null) {
                        return oldId;
                    }

                    // The stored info is split into a type part (index 0) and a name part (index
                    // 1) for getIdentifier, which returns 0 when nothing matches; a value without
                    // the separator throws, and the error surfaces through processResource as a
                    // failed patch.
                    int newId = Zeus.getAppApplication().getResources().getIdentifier(oldResInfo.split(StringDecodeKt.decode(new byte[]{}, 40))[1], oldResInfo.split(StringDecodeKt.decode(new byte[]{}, 46))[0], Zeus.getAppApplication().getPackageName());
                    if (newId == 0) {
                        // Retry the lookup with the name rewritten
                        newId = Zeus.getAppApplication().getResources().getIdentifier(oldResInfo.split(NativeStringDecoder.decodeString(new byte[]{}, 204))[1].replaceAll(StringDecodeKt.decode(new byte[]{}, 99), StringDecodeKt.decode(new byte[]{}, 220)), oldResInfo.split(StringDecodeKt.decode(new byte[]{}, 81))[0], Zeus.getAppApplication().getPackageName());
                    }
                    // An unresolved resource keeps its old ID and is only logged, so patching
                    // continues.
                    if (newId == 0) {
                        ZeusLogger.w(StringDecodeKt.decode(new byte[]{}, 48), StringDecodeKt.decode(new byte[]{}, 10) + oldResInfo);
                        return oldId;
                    }
                    String newIdKey = StringDecodeKt.decode(new byte[]{}, 125) + Integer.toHexString(newId);
                    // The old key is dropped only when it still points at this same resource info,
                    // and the entry is then re-added under the new ID.
                    if (TextUtils.equals(resourceIdMap.optString(oldIdKey), oldResInfo)) {
                        resourceIdMap.remove(oldIdKey);
                    }

                    try {
                        resourceIdMap.put(newIdKey, oldResInfo);
                    } catch (Throwable e) {
                        ZeusLogger.errReport(StringDecodeKt.decode(new byte[]{}, 112), StringDecodeKt.decode(new byte[]{}, 88), e);
                    }

                    // Only IDs that actually moved are counted for the debug log.
                    if (newId != oldId) {
                        changeIds[0]++;
                    }
                    return newId;
                }

                @Override
                public boolean isTracked(String entryName) {
                    return resFileSet.contains(entryName);
                }
            });

           ZeusLogger.d(StringDecodeKt.decode(new byte[]{}, 249), NativeStringDecoder.decodeString(new byte[]{}, 9) + changeIds[0]);

            // writeChecked appends its own failure text to details before this method adds its own
            // message.
            if (!FileUtils.writeChecked(jsonObject.toString(), new File(source.getParentFile(), StringDecodeKt.decode(new byte[]{}, 78)), details)) {
                ZeusLogger.errReport(NativeStringDecoder.decodeString(new byte[]{}, 168), NativeStringDecoder.decodeString(new byte[]{}, 71) + details.toString());
                result = 300;
                details.append(StringDecodeKt.decode(new byte[]{}, 66));
                return result;
            }

            result = 100;

        } catch (Throwable e) {
            String msg = e.getMessage();
            ZeusLogger.errReport(StringDecodeKt.decode(new byte[]{}, 221), StringDecodeKt.decode(new byte[]{}, 11) + msg, e);
            result = 300;
            details.append(NativeStringDecoder.decodeString(new byte[]{}, 126));
            details.append(msg);
        } finally {
            if (zipFile != null) {
                // Closing the ZipFile also releases the entry stream opened for the in-archive
                // mapping.
                ZipFiles.close(zipFile);
            }
        }

        return result;
    }


    private void rewriteResourceIds(File apkFile, HashSet<String> resFileSet, IdMapper idMapper) throws Throwable {
        MappedByteBuffer buf = mapFile(apkFile);

        int eocdPos = findEndOfCentralDirectory(buf);
        if (eocdPos == -1) {
            throw new Throwable(StringDecodeKt.decode(new byte[]{}, 82));
        }

        // In the end-of-central-directory record, offset 12 holds the directory size and offset 16
        // its start offset.
        int cdSize = buf.getInt(eocdPos + 12);
        int cdOffset = buf.getInt(eocdPos + 12 + 4);
        int cdPos = cdOffset;
        while (cdPos < cdOffset + cdSize) {

            // Every central directory header must start with its signature; a mismatch aborts the
            // whole rewrite.
            if (buf.getInt(cdPos) != 0x02014b50) {
                throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 13) + buf.getInt(cdPos));
            }

            // Fixed central header layout: sizes at 20 and 24, name and extra lengths at 28 and
            // 30, local header offset at 42, name at 46.
            int nameLen = buf.getShort(cdPos + 28);
            int extraLen = buf.getShort(cdPos + 30);

            byte[] nameBuf = new byte[nameLen];
            for (int i = 0; i < nameLen; i++) {
                nameBuf[i] = buf.get(cdPos + 46 + i);
            }
            String name = new String(nameBuf);

            int compressedSize = buf.getInt(cdPos + 20);
            int rawSize = buf.getInt(cdPos + 24);
            if (resFileSet.contains(name)) {
                // Bytes are patched inside the mapped file, so a tracked entry whose compressed
                // and raw sizes differ cannot be handled and fails the run.
                if (compressedSize != rawSize) {
                    StringBuilder builder = CommonUtils.newBuilderFrom(name);
                    throw new Throwable(CommonUtils.appendDecodedSimple(new byte[]{}, 52, builder));
                }

                int localHeaderOffset = buf.getInt(cdPos + 42);
                Pair2<Integer/*data pos*/, byte[]> pair = this.readEntryData(buf, localHeaderOffset, name);
                try {
                    // Exceptions from processing, including those thrown by the IdMapper, are
                    // rethrown unchecked and end up as 300 in patchResources.
                    ResourceUtils.processResource(name, pair.second, idMapper);
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
                // Absolute puts copy the processed array back to the entry's data offset in the
                // read-write mapping, which is how the change reaches the file.
                for (int i = 0; i < pair.second.length; i++) {
                    buf.put(pair.first + i, pair.second[i]);
                }
            }
            // The next header follows the 46-byte fixed part, the name and the extra field.
            cdPos += 46 + nameLen + extraLen;
        }
    }

    private static Pair2<Integer, byte[]> readEntryData(MappedByteBuffer buf, int localHeaderOffset, String name) {
        if (buf.getInt(localHeaderOffset) != 0x04034b50) {
            StringBuilder builder = new StringBuilder(StringDecodeKt.decode(new byte[]{}, 49)).append(buf.getInt(localHeaderOffset));
            throw new RuntimeException(CommonUtils.appendDecodedStringTwo(new byte[]{}, 129, builder, name));
        }
        // Sizes are rechecked in the local header, at offsets 18 and 22, because it can disagree
        // with the central entry.
        int localCompressedSize = buf.getInt(localHeaderOffset + 18);
        int localRawSize = buf.getInt(localHeaderOffset + 22);

        if (localCompressedSize != localRawSize) {
            StringBuilder builder = CommonUtils.newBuilderFrom(name);
            CommonUtils.appendDecodedInt(new byte[]{}, 69, builder, localCompressedSize);
            throw new RuntimeException(CommonUtils.appendDecodedIntResult(new byte[]{}, 183, builder, localRawSize));
        }

        byte[] dataBuf = new byte[localRawSize];
        int localHeaderSize = 30;
        int localFileNameLen = buf.getShort(localHeaderOffset + 26);
        int localExtraFieldLen = buf.getShort(localHeaderOffset + 28);

        // Data starts after the 30-byte header plus the local name and extra lengths; offset 1000
        // with a 20-byte name and 4-byte extra gives 1054.
        int localDataPos = localHeaderOffset + localHeaderSize + localFileNameLen + localExtraFieldLen;
        for (int i = 0; i < localRawSize; i++) {
            dataBuf[i] = buf.get(localDataPos + i);
        }
        return new Pair2<>(localDataPos, dataBuf);
    }


    private int findEndOfCentralDirectory(ByteBuffer buf) {
        final int eocdMinSize = 22;

        int limit = buf.capacity();
        if (limit < eocdMinSize)
            return -1;

        // The record is at least 22 bytes, so the scan starts at the last position where it could
        // begin and moves backward.
        int eocdPos = limit - eocdMinSize;
        int maxCommentSize = 65535; // short

        int maxScan = Math.min(eocdPos, maxCommentSize);
        for (int i = 0; i < maxScan; i++) {
            int pos = eocdPos - i;
            int sig = buf.getInt(pos);
            if (sig != 0x06054b50) {
                continue;
            }

            int commentLen = buf.getShort(pos + 20);
            // A signature match is accepted only when its comment length equals the distance
            // scanned, meaning the comment ends exactly at end of file; a 1000-byte file with a
            // 10-byte comment matches at 968 with i = 10.
            if (commentLen == i) {
                return pos;
            }
        }
        return -1;
    }

    public MappedByteBuffer mapFile(File file) throws IOException {
        MappedByteBuffer mappedByteBuffer = null;
        RandomAccessFile randomAccessFile = null;
        try {
            ZeusLogger.d(NativeStringDecoder.decodeString(new byte[]{116, 17, 126, 3, 38, 104, 2, -37}, 8), StringDecodeKt.decode(new byte[]{}, 79) + file.canWrite());
            if (!file.canWrite()) {
                // A READ_WRITE mapping needs a channel opened for writing, so the file is made
                // writable first.
                file.setWritable(true);
            }
            randomAccessFile = new RandomAccessFile(file, StringDecodeKt.decode(new byte[]{}, 93));
            final FileChannel fileChannel = randomAccessFile.getChannel();
            final long fileSize = fileChannel.size();
            mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_WRITE, 0, fileSize);

            // force buffer load.
            int BUF_LEN = 4 * 1024 * 1024;
            byte[] buf = new byte[BUF_LEN];
            long bufCount = fileSize / BUF_LEN;
            int bufRemain = (int) (fileSize % BUF_LEN);
            // Reading the whole mapping once, in 4 MiB chunks, pages it in; a 10 MiB file takes
            // two full reads and a 2 MiB remainder. The position this advances is irrelevant
            // because later access uses absolute indexes.
            for (int i = 0; i < bufCount; i++) {
                mappedByteBuffer.get(buf);
            }
            if (bufRemain > 0) {
                mappedByteBuffer.get(new byte[bufRemain]);
            }

            // ZIP fields are little-endian, and every later getInt and getShort relies on this
            // order.
            mappedByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        } finally {
            if (randomAccessFile != null) {
                // Closing the file does not invalidate the mapping, which stays usable until it is
                // garbage collected.
                randomAccessFile.close();
            }
        }
        return mappedByteBuffer;
    }
}
