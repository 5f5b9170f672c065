/*
 * Six feature switches, each defaulting to true. toString renders them as labelled text in
 * declaration order.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.natives.codec.strings.NativeStringDecoder;

import app.util.helpers.CommonUtils;

public class SwitchFlags {
    public boolean flagOne = true;
    public boolean flagTwo = true;
    public boolean flagThree = true;
    public boolean flagFour = true;
    public boolean flagFive = true;
    public boolean flagSix = true;

    @Override
    public String toString() {
        // Each label is appended before the value it names, so the labels and flags alternate from
        // flagOne to flagFive.
        StringBuilder sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 70))
                .append(flagOne)
                .append(NativeStringDecoder.decodeString(new byte[]{}, 132))
                .append(flagTwo)
                .append(NativeStringDecoder.decodeString(new byte[]{}, 182))
                .append(flagThree)
                .append(NativeStringDecoder.decodeString(new byte[]{}, 116))
                .append(flagFour)
                .append(NativeStringDecoder.decodeString(new byte[]{}, 76))
                .append(flagFive)
                .append(NativeStringDecoder.decodeString(new byte[]{}, 160));
        // The last flag and the closing '}' are passed to CommonUtils.appendBoolChar, and its
        // result is the string returned.
        return CommonUtils.appendBoolChar(sb, flagSix, '}');
    }
}
