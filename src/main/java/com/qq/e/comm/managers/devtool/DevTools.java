package com.qq.e.comm.managers.devtool;

import android.content.Context;
import android.text.TextUtils;

import app.codec.strings.StringDecodeKt;

public class DevTools {

    public String demoGameUrl;

    // Returns the pending demo game URL once, then clears it
    public String getDemoGameUrl() {
        String tmp = demoGameUrl;
        demoGameUrl = null;
        return tmp;
    }

    // Only stores the URL when running inside the expected host package
    public void testDemoGame(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!context.getPackageName().equals(StringDecodeKt.decodeString(new byte[]{}, 178))) {
            return;
        }
        demoGameUrl = url;
    }
}
