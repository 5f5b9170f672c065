/*
 * Saves a string-keyed map to a file and reads it back. The byte format comes from two static
 * methods that are found by reflection when the class loads. Values pass through MapCodec with the
 * supplied Codec in both directions. The static initializer sets available, and both save and load
 * check it first, doing nothing or returning an empty map when it is false. The load method
 * returns an empty map for a missing file or a failed read, and null for an existing file it
 * cannot read.
 */
package com.bytedance.sdk.component.cache;

import com.bytedance.sdk.component.cache.CacheFileHandler;
import com.bytedance.sdk.component.cache.CacheStore;
import com.bytedance.sdk.component.codec.MapCodec;
import com.bytedance.sdk.component.service.codec.Codec;
import com.bytedance.sdk.component.utils.LogUtils;
import com.textcodec.runtime.util.TextDecoder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

public class MapFileCache implements CacheStore, CacheFileHandler {
    private static Method readMethod;
    private static Method writeMethod;
    private static boolean available;

    // Looks up the map read/write methods reflectively; the cache stays disabled if they are missing.
    static {
        try {
            Class<?> clz = Class.forName(StringDecodeKt.decodeString(new byte[]{}, 4));
            readMethod = clz.getDeclaredMethod(StringDecodeKt.decodeString(new byte[]{}, 156), InputStream.class);
            writeMethod = clz.getDeclaredMethod(StringDecodeKt.decodeString(new byte[]{}, 209), Map.class, OutputStream.class);
            // Later calls pass null as the invoke target, so these methods only work if they are
            // static.
            readMethod.setAccessible(true);
            writeMethod.setAccessible(true);
            available = true;
        } catch (Exception e) {
            available = false;
        }
    }

    /**
     * Passed, together with binaryFormat, to every MapCodec.convert call in both save and load.
     */
    private final Codec serializer;
    private final boolean binaryFormat;

    /**
     * Defaults binaryFormat to false.
     */
    public MapFileCache(Codec serializer) {
        this(serializer, false);
    }

    public MapFileCache(Codec serializer, boolean binaryFormat) {
        this.serializer = serializer;
        this.binaryFormat = binaryFormat;
    }

    public static boolean isAvailable() {
        return available;
    }

    @Override
    public void save(Map<String, Object> data, File output) throws IOException {
        if (!available) {
            return;
        }
        if (output == null) {
            return;
        }

        // A null map is written as an empty map, so a null save still leaves a file behind.
        data = data == null ? new HashMap<String, Object>() : data;

        // An existing file is deleted and recreated; parent directories are created only when the
        // file is new.
        if (output.exists()) {
            output.delete();
        } else {
            output.getParentFile().mkdirs();
        }

        output.createNewFile();
        FileOutputStream outputStream = null;
        // Any exception from conversion or writing is logged and swallowed, so save returns
        // normally and the file created above may stay empty.
        try {
            outputStream = new FileOutputStream(output);
            Map<String, Object> serializedMap = new MapCodec().convert(data, serializer, binaryFormat);
            writeMethod.invoke(null, serializedMap, outputStream);
        } catch (Exception e) {
            LogUtils.log(StringDecodeKt.decodeString(new byte[]{}, 243), StringDecodeKt.decodeString(new byte[]{}, 103) + output, e);
        } finally {
            // Close errors are ignored so they cannot mask the outcome of the write.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public Map<String, Object> load(File input) {
        if (!available) {
            return Collections.emptyMap();
        }
        if (!input.exists()) {
            return Collections.emptyMap();
        }
        // This is the only path that returns null; every other failure returns an empty map, so
        // callers must handle both.
        if (!input.canRead()) {
            LogUtils.log(StringDecodeKt.decodeString(new byte[]{}, 166), TextDecoder.decode(new byte[]{}, 249) + input);
            return null;
        }
        Map<String, Object> response = Collections.emptyMap();
        InputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(input), 48 * 1024);
            // The cast to Map is checked at run time, so a result of another type throws
            // ClassCastException, which the catch below handles.
            Map<String, Object> data = (Map<String, Object>) readMethod.invoke(null, is);
            Map<String, Object> deserailizedMap = new MapCodec().convert(data, serializer, binaryFormat);
            response = deserailizedMap;
        } catch (Exception e) {
            // On any read or conversion failure an empty map is returned, and the finally block
            // still closes the stream.
            LogUtils.log(TextDecoder.decode(new byte[]{}, 44), StringDecodeKt.decodeString(new byte[]{}, 210) + input, e);
            return Collections.emptyMap();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return response;
    }
}
