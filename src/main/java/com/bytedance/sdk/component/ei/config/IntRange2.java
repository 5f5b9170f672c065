package com.bytedance.sdk.component.ei.config;

import app.codec.strings.StringDecodeKt;

public class IntRange2 {
    // 默认的过期时间（毫秒）
    private static final long DEFAULT_TIME = 172800000L;

    // 最大值
    private int max;
    // 最小值
    private int min;

    /**
     * 构造函数，初始化 IntRange2 实例。
     *
     * @param min 最小值
     * @param max 最大值
     * @param expire 过期时间（单位为毫秒），当前未使用
     */
    public IntRange2(int min, int max, long expire) {
        // 校验：如果最大值小于最小值，则抛出异常
        if (max < min) {
            throw new IllegalStateException(StringDecodeKt.decodeString(new byte[]{}, 241));
        }
        // 设置最小值和最大值

        this.min = min;
        this.max = max;
    }

    /**
     * 创建一个默认的 IntRange2 实例
     *
     * @return 默认的 IntRange2 实例（最小值为 1，最大值为 100，过期时间为 172800000ms）
     */
    public static IntRange2 createDefault() {
        return new IntRange2(1, 100, DEFAULT_TIME);
    }

    /**
     * 获取最大值
     *
     * @return 最大值
     */
    public int getMax() {
        return max;
    }

    /**
     * 获取最小值
     *
     * @return 最小值
     */
    public int getMin() {
        return min;
    }

    /**
     * 创建一个 IntRange2 实例，使用默认的过期时间
     *
     * @param min 最小值
     * @param max 最大值
     * @return 新建的 IntRange2 实例
     */
    public static IntRange2 create(int min, int max) {
        return new IntRange2(min, max, IntRange2.DEFAULT_TIME);
    }
}
