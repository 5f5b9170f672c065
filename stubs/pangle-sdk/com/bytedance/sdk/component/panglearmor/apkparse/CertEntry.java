// Stand-in for com.bytedance.sdk.component.panglearmor.apkparse.CertEntry, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.panglearmor.apkparse;

/** One signer certificate of an APK: its subject and its encoded form. */
public class CertEntry {
    private final String subject;
    private final byte[] encoded;

    public CertEntry(String subject, byte[] encoded) {
        this.subject = subject;
        this.encoded = encoded;
    }

    public String getSubject() {
        return subject;
    }

    public byte[] getEncoded() {
        return encoded;
    }
}
