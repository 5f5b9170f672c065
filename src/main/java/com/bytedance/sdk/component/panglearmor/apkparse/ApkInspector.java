/*
 * Builds a JSON summary of an APK file from its signing block and its zip entries. describeApk
 * first has collectSigners read signer certificates through the signing block. It then walks the
 * zip entries once, routing each name by prefix or suffix into name lists, a byte total,
 * per-segment size sums or, when no signer was found, certificates parsed from the entry itself.
 * The lists go out through putStringList, either directly or grouped by suffix via
 * buildFileNameJson, and certificates through certsToJson, which hashes each encoded certificate
 * with toFingerprint. Failures are swallowed, so describeApk returns a JSONObject in every case,
 * possibly empty.
 */
package com.bytedance.sdk.component.panglearmor.apkparse;

import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.codec.strings.StringDecodeKt;

import com.bytedance.sdk.component.panglearmor.apk.internal.zip.CentralDirectoryInfo;
import com.bytedance.sdk.component.panglearmor.signing.block.SigningBlockReader;
import com.bytedance.sdk.component.panglearmor.certificate.chain.CertificateChainReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApkInspector {

    /**
     * Turns certificate entries into one JSON object holding two joined string lists: digest
     * strings from toFingerprint and subject strings. Null entries are skipped. When the input
     * list is empty, putStringList adds no keys, so the returned object is empty and describeApk
     * leaves it out of its result.
     */
    private static JSONObject certsToJson(List<CertEntry> certEntries) {
        List<String> fingerprintList = new ArrayList<String>();
        List<String> subjectList = new ArrayList<String>();
        JSONObject certInfo = new JSONObject();
        for (CertEntry entry : certEntries) {
            if (entry != null) {
                // toFingerprint can return null here, for a null encoding or an unavailable digest
                // algorithm, and that null is added to the list as is.
                fingerprintList.add(toFingerprint(entry.getEncoded()));
                subjectList.add(String.valueOf(entry.getSubject()));
            }
        }
        String fingerprintKey = NativeStringDecoder.decodeString(new byte[] {},
                188);
        putStringList(certInfo, fingerprintKey, fingerprintList, false);
        String subjectKey = StringDecodeKt.decodeString(new byte[] {}, 196);
        putStringList(certInfo, subjectKey, subjectList, false);
        return certInfo;
    }

    /**
     * Puts the joined list under the key and, if requested, the list size under the key with a suffix.
     */
    public static void putStringList(JSONObject jsonObjectToPutWith, String key, List<String> sourceList, boolean withCount) {
        // Does nothing for a null target, a null list or an empty list, so callers can pass lists
        // that collected nothing without adding empty keys. A JSONException from either put is
        // ignored; the count, if any, is written first, so it can remain even when the joined
        // value fails.
        if (jsonObjectToPutWith != null && sourceList != null && !sourceList.isEmpty()) {
            try {
                if (withCount) {
                    String countSuffix = StringDecodeKt.decodeString(new byte[] {},
                            254);
                    // The count is the size of the list as passed, before StringListFilter joins
                    // it.
                    jsonObjectToPutWith.put(key + countSuffix, sourceList.size());
                }
                String tmpJoinStr = StringListFilter.joinSortedUnique(sourceList);
                jsonObjectToPutWith.put(key, tmpJoinStr);
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Splits names into three lists by which of two decoded suffixes they end with, and writes
     * each list with its count through putStringList. Returns null for a null or empty input,
     * which describeApk checks before using the result; groups with no names get no keys.
     */
    private static JSONObject buildFileNameJson(List<String> fileName) {
        if (fileName != null && !fileName.isEmpty()) {
            JSONObject fileNameResult = new JSONObject();
            List<String> secondSuffixNames = new ArrayList<String>();
            List<String> firstSuffixNames = new ArrayList<String>();
            List<String> notMatchedList = new ArrayList<String>();
            for (String itemName : fileName) {
                String firstSuffix = NativeStringDecoder.decodeString(new byte[] {}, 203);
                // The first suffix is tested before the second, so a name ending with both lands
                // only in the first group.
                if (itemName.endsWith(firstSuffix)) {
                    int suffixIndex = itemName.lastIndexOf(StringDecodeKt.decodeString(new byte[] {}, 53));
                    // The kept part ends just before the last occurrence of a separate decoded
                    // marker string, not necessarily at the suffix itself.
                    firstSuffixNames.add(itemName.substring(0, suffixIndex));
                } else {
                    String secondSuffix = NativeStringDecoder.decodeString(new byte[] {}, 117);
                    if (itemName.endsWith(secondSuffix)) {
                        int suffixIndex = itemName.lastIndexOf(NativeStringDecoder.decodeString(new byte[] {}, 163));
                        secondSuffixNames.add(itemName.substring(0, suffixIndex));
                    } else {
                        notMatchedList.add(itemName);
                    }
                }
            }
            String secondSuffixKey = NativeStringDecoder.decodeString(new byte[] {}, 24);
            putStringList(fileNameResult, secondSuffixKey, secondSuffixNames, true);
            String firstSuffixKey = NativeStringDecoder.decodeString(new byte[] {},
                    112);
            putStringList(fileNameResult, firstSuffixKey, firstSuffixNames, true);
            String notMatchedKey = StringDecodeKt.decodeString(new byte[] {}, 142);
            putStringList(fileNameResult, notMatchedKey, notMatchedList, true);
            return fileNameResult;
        } else {
            return null;
        }
    }

    /**
     * Returns the given size, or counts the stream's bytes when the size is unknown (-1).
     */
    public static long sizeOrCountBytes(long size, InputStream is) throws IOException {
        // -1 is the value ZipEntry.getSize returns when the size is not recorded; any other value
        // is returned without touching the stream.
        if (size != -1) {
            return size;
        }
        long count = 0L;
        byte[] buf = new byte[8192];
        // Reads until end of stream and sums the counts each read returns. For example, a
        // 20000-byte stream read in full 8192-byte chunks gives 8192 + 8192 + 3616 = 20000. The
        // stream is left open.
        while (true) {
            int n = is.read(buf);
            if (n == -1) {
                return count;
            }
            count += n;
        }
    }

    /**
     * Collects signer certificates from the file into the list; any failure is ignored.
     */
    private static void collectSigners(File apkFile, List<CertEntry> certs) {
        // Opens the whole file as a single region from offset 0 to its length. The central
        // directory info found in it is then passed back together with the same data source to the
        // certificate reader. certs changes only if loadCertificates returns. On any failure the
        // list is left as it was, which for describeApk means empty and triggers its fallback to
        // certificate entries.
        try {
            RandomAccessFile rafApk = new RandomAccessFile(apkFile, NativeStringDecoder.decodeString(new byte[] {}, 140));
            try {
                DataSource ds = new FileChannelRegion(rafApk.getChannel(), 0L, rafApk.length());
                CentralDirectoryInfo campo = SigningBlockReader.readCentralDirectory(ds);
                certs.addAll(CertificateChainReader.loadCertificates(ds, campo));
                rafApk.close();
                return;
            } catch (Throwable error) {
                // Closes the file before rethrowing, attaching any close failure as suppressed.
                // The rethrown error is then discarded by the outer catch.
                try {
                    rafApk.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Produces the APK summary. Signers are collected before the scan, because the
     * certificate-entry branch below only parses entries while certEntries is still empty. Every
     * key in result is written after the entry loop ends, so an exception during the scan, such as
     * an IOException from reading an entry or an index error while splitting a name, leaves the
     * returned object empty. A problem in collectSigners alone does not.
     */
    @DungeonFlag
    public static JSONObject describeApk(File apkPath) {
        JSONObject result = new JSONObject();
        List<String> secondSegmentNames = new ArrayList<String>();
        List<String> groupedThirdSegments = new ArrayList<String>();
        List<String> groupedSecondSegments = new ArrayList<String>();
        List<String> firstNestedNames = new ArrayList<String>();
        List<String> secondNestedNames = new ArrayList<String>();
        List<String> thirdNestedNames = new ArrayList<String>();
        List<CertEntry> certEntries = new ArrayList<CertEntry>();
        JSONObject segmentSizes = new JSONObject();
        collectSigners(apkPath, certEntries);
        long summedEntrySize = 0;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entriesEnumeration = zipFile.entries();
            while (entriesEnumeration.hasMoreElements()) {
                ZipEntry zipEntry = entriesEnumeration.nextElement();
                if (zipEntry != null) {
                    String entryName = zipEntry.getName();
                    // An entry is skipped only when its name is empty and it is also a directory.
                    // Other entries, including non-empty directory names, go through the branches.
                    if (!(TextUtils.isEmpty(entryName) && zipEntry.isDirectory())) {
                        long size = zipEntry.getSize();
                        String[] entrySplit = entryName.split(NativeStringDecoder.decodeString(new byte[] {}
                                , 143));
                        // The branches are tested in order and the first match wins, so an entry
                        // is counted in at most one list. The length checks run before the third
                        // split segment is read.
                        if (entryName.startsWith(StringDecodeKt.decodeString(new byte[] {}, 245)) && entryName.length() > 13) {
                            String segment = entrySplit[2];
                            groupedThirdSegments.add(segment);
                        } else if (entryName.startsWith(NativeStringDecoder.decodeString(new byte[] {}, 193)) && entrySplit.length == 2) {
                            String segment = entrySplit[1];
                            groupedSecondSegments.add(segment);
                        } else if (entryName.startsWith(NativeStringDecoder.decodeString(new byte[] {}, 208)) && entryName.endsWith(NativeStringDecoder.decodeString(new byte[] {}, 219))) {
                            // Sums the sizes of matching entries, counting the bytes by streaming
                            // whenever the recorded size is unknown.
                            summedEntrySize += sizeOrCountBytes(size, zipFile.getInputStream(zipEntry));
                        } else if (entryName.startsWith(NativeStringDecoder.decodeString(new byte[] {}, 140)) && entrySplit.length >= 2) {
                            String segment = entrySplit[1];
                            secondSegmentNames.add(segment);
                            // Sums entry sizes per fifth path segment, for at most 10 segments
                            if (entryName.startsWith(StringDecodeKt.decodeString(new byte[] {}, 135)) && entrySplit.length >= 6 && segmentSizes.length() < 10) {
                                // Empty fifth segments never become keys, so the second branch is
                                // also never reached for them.
                                if (!TextUtils.isEmpty(entrySplit[4]) && !segmentSizes.has(entrySplit[4])) {
                                    segmentSizes.put(entrySplit[4], sizeOrCountBytes(size, zipFile.getInputStream(zipEntry)));
                                } else if (segmentSizes.has(entrySplit[4])) {
                                    long originSize = segmentSizes.getLong(entrySplit[4]);
                                    // Adds to the stored total. For example, two entries with the
                                    // same fifth segment and sizes 100 and 50 leave 150 under that
                                    // segment.
                                    segmentSizes.put(entrySplit[4], sizeOrCountBytes(size, zipFile.getInputStream(zipEntry)) + originSize);
                                }
                            }
                        } else if (entryName.startsWith(NativeStringDecoder.decodeString(new byte[] {}, 176)) && entryName.length() > 12) {
                            String segment = entrySplit[2];
                            firstNestedNames.add(segment);
                        } else if (entryName.startsWith(NativeStringDecoder.decodeString(new byte[] {}, 94)) && entryName.length() > 16) {
                            String segment = entrySplit[2];
                            secondNestedNames.add(segment);
                        } else if (entryName.startsWith(NativeStringDecoder.decodeString(new byte[] {}, 43)) && entryName.length() > 14) {
                            String segment = entrySplit[2];
                            thirdNestedNames.add(segment);
                        } else if ((entryName.startsWith(NativeStringDecoder.decodeString(new byte[] {}, 32)) && entryName.endsWith(NativeStringDecoder.decodeString(new byte[] {}, 33))) || entryName.endsWith(StringDecodeKt.decodeString(new byte[] {}, 110)) || entryName.endsWith(StringDecodeKt.decodeString(new byte[] {}, 105))) {
                            // Certificates are read from the entry only when none were collected before
                            if (certEntries.isEmpty()) {
                                // Only a CertificateException is caught here, so one unparsable
                                // entry does not stop the scan. The next matching entry is tried
                                // as long as no certificate has been added yet. Only X.509
                                // certificates are kept, with their subject and encoded form.
                                try {
                                    String certificateType = StringDecodeKt.decodeString(new byte[] {}, 62);
                                    CertificateFactory certificateFactory = CertificateFactory.getInstance(certificateType);
                                    if (certificateFactory != null) {

                                        InputStream entryStream = zipFile.getInputStream(zipEntry);
                                        Collection<? extends Certificate> chainCerts = certificateFactory.generateCertificates(entryStream);
                                        for (Certificate certificate : chainCerts) {
                                            if (certificate instanceof X509Certificate) {
                                                String subject = String.valueOf(((X509Certificate) certificate).getSubjectDN());
                                                byte[] encoded = ((X509Certificate) certificate).getEncoded();
                                                certEntries.add(new CertEntry(subject, encoded));
                                            }
                                        }
                                    }
                                } catch (CertificateException ignored) {
                                }
                            }
                        }
                    }
                }
            }
            String fileLengthKey = StringDecodeKt.decodeString(new byte[] {}, 128);
            // Records the file's length on disk, which is separate from the summed entry sizes
            // written next.
            result.put(fileLengthKey, apkPath.length());
            String summedSizeKey = NativeStringDecoder.decodeString(new byte[] {},
                    254);
            result.put(summedSizeKey, summedEntrySize);
            // Optional parts are added only when they hold something: size sums, the nested-name
            // object, the suffix groups and the certificate object.
            if (segmentSizes.length() > 0) {
                String segmentSizesKey = NativeStringDecoder.decodeString(new byte[] {},
                        115);
                result.put(segmentSizesKey, segmentSizes);
            }
            String secondSegmentsKey = NativeStringDecoder.decodeString(new byte[] {}, 15);
            putStringList(result, secondSegmentsKey, secondSegmentNames, false);
            JSONObject fileNameJson = new JSONObject();
            String firstNestedKey = NativeStringDecoder.decodeString(new byte[] {}, 153);
            putStringList(fileNameJson, firstNestedKey, firstNestedNames, false);
            String secondNestedKey = NativeStringDecoder.decodeString(new byte[] {}, 115);
            putStringList(fileNameJson, secondNestedKey, secondNestedNames, false);
            String thirdNestedKey = StringDecodeKt.decodeString(new byte[] {}, 155);
            putStringList(fileNameJson, thirdNestedKey, thirdNestedNames, false);
            if (fileNameJson.length() > 0) {
                String nestedKey = NativeStringDecoder.decodeString(new byte[] {}, 241);
                result.put(nestedKey, fileNameJson);
            }
            JSONObject thirdSegmentGroups = buildFileNameJson(groupedThirdSegments);
            if (thirdSegmentGroups != null && thirdSegmentGroups.length() > 0) {
                String thirdSegmentGroupsKey = NativeStringDecoder.decodeString(new byte[] {}, 168);
                result.put(thirdSegmentGroupsKey, thirdSegmentGroups);
            }
            JSONObject secondSegmentGroups = buildFileNameJson(groupedSecondSegments);
            if (secondSegmentGroups != null && secondSegmentGroups.length() > 0) {
                String secondSegmentGroupsKey = NativeStringDecoder.decodeString(new byte[] {}, 17);
                result.put(secondSegmentGroupsKey, secondSegmentGroups);
            }
            JSONObject certs = certsToJson(certEntries);
            if (certs.length() > 0) {
                String certsKey = StringDecodeKt.decodeString(new byte[] {}, 230);
                result.put(certsKey, certs);
            }
        } catch (Throwable ignored) {
        }
        // Runs after both a normal and a failed scan. zipFile stays null only if opening the
        // archive itself failed.
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException ignored) {
            }
        }
        return result;
    }

    /**
     * Hashes the encoded certificate with a digest whose algorithm name is decoded at run time and
     * formats the digest as uppercase hex. Each byte becomes two digits followed by a decoded
     * separator. Returns null for null input or when the algorithm is not available.
     */
    @DungeonFlag
    private static String toFingerprint(byte[] raw) {
        try {
            if (raw == null) {
                return null;
            }
            String algorithm = NativeStringDecoder.decodeString(new byte[] {}, 0);
            final MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] dig = md.digest(raw);
            StringBuilder sb = new StringBuilder();
            for (byte b : dig) {
                // OR-ing with 0x100 forces three hex digits, and taking characters 1 to 2 keeps
                // the two low ones with a leading zero. For example, byte 0x0A becomes 0x10A, then
                // "10a", then "0a", then "0A".
                sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3).toUpperCase());
                sb.append(NativeStringDecoder.decodeString(new byte[] {}, 91));
            }
            // Removes the last character of the separator appended after the final byte.
            String finger = sb.substring(0, sb.length() - 1);
            return finger;
        } catch (NoSuchAlgorithmException ignored) {
        }
        return null;
    }

}
