package com.bytedance.sdk.component.panglearmor.signing.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bytedance.sdk.component.panglearmor.apk.internal.zip.CentralDirectoryInfo;
import com.bytedance.sdk.component.panglearmor.apkparse.FileChannelRegion;
import com.bytedance.sdk.component.panglearmor.certificate.chain.CertificateChainReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The anti-fraud APK reader finds the central directory and the APK Signing Block, and reads its signers. */
@RunWith(RobolectricTestRunner.class)
public class SigningBlockReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final int V2_BLOCK_ID = 0x7109871a;

    @Test
    public void signedApkIsParsedAndUnsignedZipIsRejected() throws Exception {
        byte[] zip = zipWithOneEntry();
        int cdOffset = eocd(zip).getInt(16);
        byte[] block = signingBlock(v2Value(new byte[]{1, 2, 3}));
        File apk = write("signed.apk", insertBlock(zip, block, cdOffset));

        try (RandomAccessFile raf = new RandomAccessFile(apk, "r")) {
            FileChannelRegion source = new FileChannelRegion(raf.getChannel(), 0, raf.length());
            CentralDirectoryInfo cd = SigningBlockReader.readCentralDirectory(source);
            assertEquals(cdOffset + block.length, cd.getCentralDirectoryOffset());

            SigningBlockReader.Region2 region = SigningBlockReader.locateSigningBlock(source, cd);
            assertEquals(cdOffset, region.getOffset());
            assertEquals(block.length, region.getSource().size());

            List<?> signers = CertificateChainReader.loadCertificates(source, cd);
            assertEquals(1, signers.size());
        }

        File plain = write("plain.zip", zip);
        try (RandomAccessFile raf = new RandomAccessFile(plain, "r")) {
            FileChannelRegion source = new FileChannelRegion(raf.getChannel(), 0, raf.length());
            CentralDirectoryInfo cd = SigningBlockReader.readCentralDirectory(source);
            try {
                SigningBlockReader.locateSigningBlock(source, cd);
                fail("a ZIP without a signing block is not a signed APK");
            } catch (Exception expected) {
                // no APK Signing Block magic before the central directory
            }
        }
    }

    private File write(String name, byte[] data) throws Exception {
        File f = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
        return f;
    }

    private static byte[] zipWithOneEntry() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest/>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static ByteBuffer eocd(byte[] zip) {
        ByteBuffer b = ByteBuffer.wrap(zip, zip.length - 22, 22).slice().order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(0x06054b50, b.getInt(0));
        return b;
    }

    private static byte[] lengthPrefixed(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) {
            n += p.length;
        }
        ByteBuffer b = ByteBuffer.allocate(4 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(n);
        for (byte[] p : parts) {
            b.put(p);
        }
        return b.array();
    }

    /** v2 scheme value: signers = [signer = [signed data = [digests][certificates = [cert]][attributes]][signatures][public key]]. */
    private static byte[] v2Value(byte[] cert) {
        byte[] signedData = lengthPrefixed(lengthPrefixed(), lengthPrefixed(lengthPrefixed(cert)), lengthPrefixed());
        return lengthPrefixed(lengthPrefixed(signedData, lengthPrefixed(), lengthPrefixed()));
    }

    private static byte[] signingBlock(byte[] value) {
        int pairLength = 4 + value.length;
        long sizeField = 8 + pairLength + 8 + 16;
        ByteBuffer b = ByteBuffer.allocate((int) (8 + sizeField)).order(ByteOrder.LITTLE_ENDIAN);
        b.putLong(sizeField);
        b.putLong(pairLength);
        b.putInt(V2_BLOCK_ID);
        b.put(value);
        b.putLong(sizeField);
        b.put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        return b.array();
    }

    private static byte[] insertBlock(byte[] zip, byte[] block, int cdOffset) {
        byte[] out = new byte[zip.length + block.length];
        System.arraycopy(zip, 0, out, 0, cdOffset);
        System.arraycopy(block, 0, out, cdOffset, block.length);
        System.arraycopy(zip, cdOffset, out, cdOffset + block.length, zip.length - cdOffset);
        ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN).putInt(out.length - 22 + 16, cdOffset + block.length);
        return out;
    }
}
