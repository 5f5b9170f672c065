// Stand-in for com.bytedance.bdtracker.LogMessageBuilder, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.bdtracker;

/** Builds log messages for the AppLog tracker. */
public class LogMessageBuilder {
    public static String concat(String a, String b) {
        return String.valueOf(a) + b;
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(String.valueOf(start));
    }

    public static StringBuilder newBuilder(String start) {
        return create(start);
    }

    public static StringBuilder start(String start) {
        return create(start);
    }
}
