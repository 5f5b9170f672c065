// Stand-in for the app-download library (outside code, not in this tree): the app downloader, written from its
// callers core.fc.download.PluginHost/PluginBridge; no download runs, answers none/0/false.
package com.ss.android.socialbase.appdownloader;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class qv_2 {
    private static final qv_2 INSTANCE = new qv_2();

    public static qv_2 fc() {
        return INSTANCE;
    }

    public void vf(com.ss.android.socialbase.downloader.qv.bj handler) {
        
    }

    public List<com.ss.android.socialbase.downloader.uv.m> s(Context context) {
        return Collections.emptyList();
    }

    public static boolean vf(Context context, int id) {
        return false;
    }

}
