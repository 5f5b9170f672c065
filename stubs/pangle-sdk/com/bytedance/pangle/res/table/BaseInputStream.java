/* Stands for a helper of the Pangle plugin runtime (com.bytedance.pangle) that its carried loader, dexopt, native-lib, zip and resource code calls; written from those callers. */
package com.bytedance.pangle.res.table;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An input stream that tells countRead how many bytes each read gave (-1 at the end). */
public abstract class BaseInputStream extends FilterInputStream {
    protected BaseInputStream(InputStream in) {
        super(in);
    }

    public abstract void countRead(int bytesRead);

    @Override
    public int read() throws IOException {
        int b = super.read();
        countRead(b == -1 ? -1 : 1);
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = super.read(b, off, len);
        countRead(n);
        return n;
    }
}
