// Stand-in for com.bytedance.sdk.component.panglearmor.apkparse.DataSource, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.panglearmor.apkparse;

import java.io.IOException;
import java.nio.ByteBuffer;

/** A readable run of bytes (an APK file or a part of it). */
public interface DataSource {
    long size();

    /** The given bytes, as a buffer positioned at 0. */
    ByteBuffer readBytes(long offset, int length) throws IOException;

    DataSource slice(long offset, long length);
}
