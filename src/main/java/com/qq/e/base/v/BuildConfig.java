package com.qq.e.base.v;

import com.natives.codec.strings.NativeStringDecoder;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = NativeStringDecoder.decodeString(new byte[]{}, 204);

    public static final String BUILD_TYPE = NativeStringDecoder.decodeString(new byte[]{}, 45);
}
