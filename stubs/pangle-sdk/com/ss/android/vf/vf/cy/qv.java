// Stand-in for the app-download library (outside code, not in this tree): one download event, written from its
// callers core.fc.download.PluginHost/PluginBridge; no download runs, answers none/0/false.
package com.ss.android.vf.vf.cy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class qv {
    public String s() {
        return null;
    }

    public String m() {
        return null;
    }

    public String ei() {
        return null;
    }

    public Object n() {
        return null;
    }

    public Object vf() {
        return null;
    }

    public Object qv() {
        return null;
    }

    public Object cy() {
        return null;
    }

    public Object x() {
        return null;
    }

    public Object uv() {
        return null;
    }

    public Object v() {
        return null;
    }

    public Object fc() {
        return null;
    }

    public Object b() {
        return null;
    }

    public Object p() {
        return null;
    }

    public Object g() {
        return null;
    }

    public Object d() {
        return null;
    }

}
