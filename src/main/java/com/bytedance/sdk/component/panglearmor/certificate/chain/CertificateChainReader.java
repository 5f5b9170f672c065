/*
 * Pulls X.509 certificates out of an archive's signing block. loadCertificates finds the block
 * through BufferReader, using the central directory info and an integer block ID.
 * parseCertificates then walks the block's outer length-prefixed section and hands each inner
 * entry to parseCertificate. parseCertificate works down through nested length-prefixed entries
 * and decodes the certificate bytes with a CertificateFactory.
 */
package com.bytedance.sdk.component.panglearmor.certificate.chain;

import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.bytedance.sdk.component.panglearmor.apk.internal.signing.block.BufferReader;
import com.bytedance.sdk.component.panglearmor.apk.internal.zip.CentralDirectoryInfo;
import com.bytedance.sdk.component.panglearmor.apkparse.CertEntry;
import com.bytedance.sdk.component.panglearmor.apkparse.DataSource;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.ByteArrayInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class CertificateChainReader {
    
    /**
     * Expects the buffer to be positioned at one length-prefixed entry and consumes that entry
     * from the caller's buffer. Inside it, it skips the first nested entry, takes the second, and
     * reads that entry's first length-prefixed byte array as the encoded certificate. If decoding
     * fails it returns null, while malformed framing throws to the caller.
     */
    @DungeonFlag
    private static CertEntry parseCertificate(ByteBuffer buffer) throws Exception {
        // Read the length-prefixed section
        ByteBuffer bufferLengthPrefixed = BufferReader.getLengthPrefixedSlice(buffer);
        
        // Read through the section into a scratch array
        byte[] data = new byte[bufferLengthPrefixed.remaining()];
        bufferLengthPrefixed.get(data);
        
        // Rewind to the start of the section and skip its first entry
        ((Buffer) bufferLengthPrefixed).flip();
        ((Buffer) bufferLengthPrefixed).position(0);
        BufferReader.getLengthPrefixedSlice(bufferLengthPrefixed);
        
        // Read the next entry and take the certificate bytes from it
        ByteBuffer bufferLengthPrefixed2 = BufferReader.getLengthPrefixedSlice(bufferLengthPrefixed);
        byte[] certBytes = BufferReader.readLengthPrefixedByteArray(bufferLengthPrefixed2);
        
        ByteArrayInputStream inputStream = new ByteArrayInputStream(certBytes);
        
        X509Certificate cert;
        try {
            // The factory type string comes from the decoder; any failure in the factory lookup,
            // in parsing or in the cast is caught here.
            String certificateType = NativeStringDecoder.decode(new byte[]{}, 60);
            CertificateFactory certFactory = CertificateFactory.getInstance(certificateType);
            cert = (X509Certificate) certFactory.generateCertificate(inputStream);
        } catch (Exception e) {
            return null;
        }
        
        // String concatenation turns the subject principal into its text form, and the raw encoded
        // bytes are kept alongside it.
        CertEntry certEntry = new CertEntry(cert.getSubjectDN() + "", certBytes);
        return certEntry;
    }

    /**
     * Exceptions from locating the block propagate to the caller, while any parse problem below is
     * reported as null instead.
     */
    public static List<CertEntry> loadCertificates(DataSource ds, CentralDirectoryInfo zipFileEOCD) throws Exception {
        // Determine where signing block is and get signing block contents
        int signingBlockID = 1896449818;
        ByteBuffer bufferLengthPrefixed = BufferReader.findSignatureBlock(ds, zipFileEOCD, signingBlockID).signatureBlock;
        
        return parseCertificates(bufferLengthPrefixed);
    }

    /**
     * Returns null when the outer section cannot be read, when it is empty, or when any entry's
     * framing fails. A certificate that only fails decoding adds a null element, and parsing
     * continues.
     */
    public static List<CertEntry> parseCertificates(ByteBuffer buffer) {
        ByteBuffer bufferLengthPrefixed;
        try {
            bufferLengthPrefixed = BufferReader.getLengthPrefixedSlice(buffer);
        } catch (Exception e) {
            return null;
        }

        if (!bufferLengthPrefixed.hasRemaining()) {
            return null;
        }

        ArrayList<CertEntry> certificates = new ArrayList<>();
        // Each pass consumes one length-prefixed entry, so the loop ends once the outer section is
        // exhausted.
        while (bufferLengthPrefixed.hasRemaining()) {
            try {
                ByteBuffer buffer3 = BufferReader.getLengthPrefixedSlice(bufferLengthPrefixed);
                CertEntry cert = parseCertificate(buffer3);
                certificates.add(cert);
            } catch (Exception e) {
                return null;
            }
        }
        return certificates;
    }
}
