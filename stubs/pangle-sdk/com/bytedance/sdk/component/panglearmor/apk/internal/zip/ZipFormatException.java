// Stand-in for com.bytedance.sdk.component.panglearmor.apk.internal.zip.ZipFormatException, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.panglearmor.apk.internal.zip;

/** The file is not a well-formed ZIP archive. */
public class ZipFormatException extends Exception {
    public ZipFormatException(String message) {
        super(message);
    }
}
