/*
 * Renders an ActivityManager.ProcessErrorStateInfo as text: a decoded header, then the condition,
 * process name, pid, uid, tag, short message and long message, each placed between its own decoded
 * prefix and suffix. The pieces are gathered in one StringBuilder and turned into the result by
 * CommonUtils.builderToString.
 */
package com.bytedance.anrmonitor;

import android.app.ActivityManager;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class AnrInfoFormatter {

    public static String format(ActivityManager.ProcessErrorStateInfo errorStateInfo) {
        StringBuilder sb = new StringBuilder();

        sb.append(NativeStringDecoder.decode(new byte[]{}, 220));
        // String concatenation writes a null field such as shortMsg or longMsg as the text "null",
        // so a missing value never throws here.
        sb.append(NativeStringDecoder.decode(new byte[]{}, 199) + errorStateInfo.condition + StringDecodeKt.decode(new byte[]{}, 173));
        sb.append(StringDecodeKt.decode(new byte[]{}, 46) + errorStateInfo.processName + StringDecodeKt.decode(new byte[]{}, 9));
        sb.append(NativeStringDecoder.decode(new byte[]{}, 196) + errorStateInfo.pid + NativeStringDecoder.decode(new byte[]{}, 211));
        sb.append(StringDecodeKt.decode(new byte[]{}, 234) + errorStateInfo.uid + NativeStringDecoder.decode(new byte[]{}, 232));
        sb.append(NativeStringDecoder.decode(new byte[]{}, 194) + errorStateInfo.tag + NativeStringDecoder.decode(new byte[]{}, 56));
        sb.append(StringDecodeKt.decode(new byte[]{}, 41) + errorStateInfo.shortMsg + StringDecodeKt.decode(new byte[]{}, 114));
        sb.append(StringDecodeKt.decode(new byte[]{}, 104) + errorStateInfo.longMsg + StringDecodeKt.decode(new byte[]{}, 133));

        return CommonUtils.builderToString(new byte[]{}, 100, sb);
    }
}
