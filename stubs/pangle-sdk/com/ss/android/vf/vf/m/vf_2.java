// Stand-in for the app-download library (outside code, not in this tree): the download controller settings, written from its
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

public class vf_2 {
    public JSONObject b() {return null;}

    public boolean cy() {return false;}

    public boolean d() {return false;}

    public boolean ei() {return false;}

    public Object fc() {return null;}

    public boolean g() {return false;}

    public boolean m() {return false;}

    public boolean n() {return false;}

    public boolean p() {return false;}

    public boolean q() {return false;}

    public boolean qv() {return false;}

    public int s() {return 0;}

    public Object uv() {return null;}

    public int v() {return 0;}

    public int vf() {return 0;}

    public int x() {return 0;}

    public void vf(boolean v) {
    }

    public void s(int v) {
    }

    public void vf(int v) {
    }

    public void s(boolean v) {
    }

}
