// Stand-in for the app-download library (outside code, not in this tree): the download manager, written from its
// callers core.fc.download.PluginHost/PluginBridge; no download runs, answers none/0/false.
package com.ss.android.downloadlib;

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

public class b {
    private static final b INSTANCE = new b();

    public static b vf(Context context) {
        return INSTANCE;
    }

    public com.ss.android.vf.vf.vf_2 vf(String name) {
        return new com.ss.android.vf.vf.vf_2();
    }

    public com.ss.android.vf.vf.vf_2 vf() {
        return new com.ss.android.vf.vf.vf_2();
    }

    public Settings qv() {
        return new Settings();
    }

    public void vf(com.ss.android.vf.vf.m.vf.vf listener) {
        
    }

    public void uv() {
        
    }

    public Opener cy() {
        return new Opener();
    }

    public static class Settings {
    public void vf(int mode) {
        
    }

    }

    public static class Opener {
    public boolean vf(Context context, Uri uri, com.ss.android.vf.vf.m.m model, com.ss.android.vf.vf.m.s labels, com.ss.android.vf.vf.m.vf_2 settings) {
        return false;
    }

    public boolean vf(Context context, Uri uri, com.ss.android.vf.vf.m.m model, com.ss.android.vf.vf.m.s labels, com.ss.android.vf.vf.m.vf_2 settings, com.ss.android.vf.vf.s.kk callback) {
        return false;
    }

    }

    // the download actions that core.fc.download.PluginBridge asks of the manager: nothing is bound or run
    public Object getManager() {
        return null;
    }

    public void unbind(String url, int id) {
    }

    public void bind(Context context, int id, com.ss.android.vf.vf.m.qv listener, com.ss.android.vf.vf.m.m model) {
    }

    public void remove(String url, boolean force) {
    }

    public void performAction(String url, long id, int action, com.ss.android.vf.vf.m.s labels, com.ss.android.vf.vf.m.vf_2 settings) {
    }

    public void performAction(String url, long id, int action, com.ss.android.vf.vf.m.s labels, com.ss.android.vf.vf.m.vf_2 settings,
            com.ss.android.vf.vf.s.yq payload, com.ss.android.vf.vf.s.kk callback) {
    }

    public ActionHandler getActionHandler() {
        return new ActionHandler();
    }

    public static class ActionHandler {
        public void handleClick(Context context, String url, boolean force, com.ss.android.vf.vf.m.m model, com.ss.android.vf.vf.m.s labels,
                com.ss.android.vf.vf.m.vf_2 settings, com.ss.android.vf.vf.m.qv listener, int id) {
        }

        public void handleClick(Context context, String url, boolean force, com.ss.android.vf.vf.m.m model, com.ss.android.vf.vf.m.s labels,
                com.ss.android.vf.vf.m.vf_2 settings, com.ss.android.vf.vf.m.qv listener, int id, com.ss.android.vf.vf.s.kk callback) {
        }

        public boolean handleOpen(Context context, long id, String logExtra, Object extra, int hash) {
            return false;
        }

        public Boolean handleCancel(long id, int hash) {
            return Boolean.FALSE;
        }

        public boolean isHandled(long id) {
            return false;
        }
    }
}
