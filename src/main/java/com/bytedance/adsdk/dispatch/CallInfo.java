/*
 * Holds one call's name and argument array as a mutable pair, set and read through plain
 * accessors.
 */
package com.bytedance.adsdk.dispatch;

import java.util.Arrays;

import app.codec.strings.StringDecodeKt;

public class CallInfo {
    private String name;
    private Object[] args;

    @Override
    public String toString() {
        // Joins a decoded prefix, the name, a quote, a second decoded piece, the arguments and a
        // closing brace; Arrays.toString prints "null" if args was never set.
        return new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 105)).append(name)
                .append('\'')
                .append(StringDecodeKt.decodeString(new byte[]{}, 106)).append(Arrays.toString(args))
                .append('}').toString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object[] getArgs() {
        return args;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }
}
