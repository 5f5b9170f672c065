/*
 * Wraps an input stream and keeps a running total of the bytes consumed through countRead and
 * skip. The total is read with getCount, or with toInt when it is needed as an int.
 */
package com.bytedance.pangle.res.table;

import java.io.IOException;
import java.io.InputStream;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

/**
 * A class to capture how many bytes have been read from a
 * input stream.
 */
public class CountingInputStream extends BaseInputStream {

    /**
     * Only changed inside synchronized methods, so getCount sees a consistent value.
     */
    private long count;

    public CountingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    public synchronized long getCount() {
        return this.count;
    }

    @Override
    synchronized public long skip(long byteCount) throws IOException {
        // The count grows by the number of bytes actually skipped, which may be fewer than
        // requested.
        long bytesSkipped = super.skip(byteCount);
        this.count += bytesSkipped;
        return bytesSkipped;
    }

    @Override
    public synchronized void countRead(int bytesRead) {
        // A value of -1 signals end of stream, so it must not reduce the total.
        if (bytesRead != -1) {
            this.count += bytesRead;
        }
    }

    /**
     * Narrows the total to an int. A count of 2147483648 or more throws ArithmeticException with
     * the count in its message, instead of wrapping to a negative number.
     */
    public int toInt() {
        long length = getCount();
        if (length > Integer.MAX_VALUE) {
            String a = StringDecodeKt.decodeString(new byte[]{}, 18);
            StringBuilder builder = new StringBuilder(a);
            builder.append(length);
            String b = CommonUtils.appendDecodedOnly(new byte[]{}, 252, builder);
            throw new ArithmeticException(b);
        }
        return (int) length;
    }
}
