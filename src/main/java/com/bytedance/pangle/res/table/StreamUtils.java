package com.bytedance.pangle.res.table;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

/**
 * IO 相关的工具方法。
 */
public final class StreamUtils {

    /**
     * 从输入流中读指定数量的字节。
     *
     * 注意：该方法最多读count数量，也可能小于count个字节，即当到了EOF的时候。
     *
     * @param in        输入流
     * @param b         目标字节数组
     * @param offset    从目标数组的什么位置开始写起
     * @param count     需要读的字节数目
     * @return 实际读的字节的数量
     */
    public static int readUpTo(InputStream in, byte[] b, int offset, int count)
            throws IOException {
        requireNonNull(in);
        requireNonNull(b);

        if (count < 0) {
            throw new IndexOutOfBoundsException(String.format(StringDecodeKt.decode(new byte[]{}, 41), count));
        }

        checkOffsetAndCount(offset, offset + count, b.length);

        int total = 0;
        while (total < count) {
            int result = in.read(b, offset + total, count - total);
            if (result == -1) {
                break;
            }
            total += result;
        }

        return total;
    }


    /**
     * Returns 'o' if not null. Otherwise throws a NullPointerException.
     */
    public static <T> T requireNonNull(T o) {
        return Objects.requireNonNull(o);
    }

    /**
     * 从输入流中读取指定数量的字节。确保读满了所有的字节。
     *
     * 如果未能读满所有的字节，将会抛出 {@link EOFException}
     *
     * @param in  输入流
     * @param b   目标字节数组
     * @throws IOException 读取发生错误或者是未能读满最终的字节数量。
     */
    public static void readFully(InputStream in, byte[] b)
            throws IOException {

        readFullyOrThrow(in, b, 0, b.length);
    }

    /**
     * 从输入流中读取指定数量的字节。确保读满了所有的字节。
     *
     * 如果未能读满所有的字节，将会抛出 {@link EOFException}
     *
     * @param in     输入流
     * @param b      目标字节数组
     * @param offset 从目标数组的什么位置开始写起
     * @param count  需要读的字节数目
     * @throws IOException 读取发生错误或者是未能读满最终的字节数量。
     */
    public static void readFullyOrThrow(InputStream in, byte[] b, int offset, int count)
            throws IOException {

        int readCount = readUpTo(in, b, offset, count);
        if (readCount != count) {
            StringBuilder builder = new StringBuilder(StringDecodeKt.decode(new byte[]{}, 201));
            builder.append(readCount);
            CommonUtils.appendDecodedInt(new byte[]{}, 91, builder, count);
            throw new EOFException(CommonUtils.appendDecodedOnly(new byte[]{}, 35, builder));
        }
    }

    /**
     * @param start       the start offset
     * @param end         the end offset
     * @param len         the length of the array
     * @throws IndexOutOfBoundsException if {@code start < 0, start > end} or {@code end > len}
     */
    public static void checkOffsetAndCount(int start, int end, int len) {
        if (start < 0 || end < start || end > len) {
            throw new IndexOutOfBoundsException("" + start + end + len);
        }
    }
}
