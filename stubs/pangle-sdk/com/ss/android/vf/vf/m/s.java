// Stand-in for the app-download library (outside code, not in this tree): the download event labels, written from its
// callers core.fc.download.PluginHost/PluginBridge; no download runs, answers none/0/false.
package com.ss.android.vf.vf.m;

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

public class s {
    public Object b() {return null;}

    public String cy() {return null;}

    public JSONObject d() {return null;}

    public String ei() {return null;}

    public int fc() {return 0;}

    public JSONObject g() {return null;}

    public String m() {return null;}

    public boolean n() {return false;}

    public boolean p() {return false;}

    public String qv() {return null;}

    public String s() {return null;}

    public String v() {return null;}

    public String vf() {return null;}

    public String x() {return null;}

    public void vf(String v) {
    }

    public void vf(int v) {
    }

}
