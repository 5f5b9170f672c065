// Stand-in for the app-download library (outside code, not in this tree): the download model, written from its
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

public class m extends com.ss.android.adload.api.model.DownloadModel {
    public m() {
        super(null, null, null, null, 0);
    }

    public Map<String, String> b() {return null;}

    public int be() {return 0;}

    public com.ss.android.vf.vf.cy.x bj() {return null;}

    public boolean bz() {return false;}

    public String cy() {return null;}

    public String d() {return null;}

    public List<String> dj() {return null;}

    public String ei() {return null;}

    public String f() {return null;}

    public int fb() {return 0;}

    public boolean fc() {return false;}

    public boolean g() {return false;}

    public boolean hs() {return false;}

    public String i() {return null;}

    public boolean ia() {return false;}

    public String if__3() {return null;}

    public boolean k() {return false;}

    public void kk() {}

    public String m() {return null;}

    public String mh() {return null;}

    public JSONObject mp() {return null;}

    public boolean n() {return false;}

    public boolean nf() {return false;}

    public boolean p() {return false;}

    public com.ss.android.vf.vf.cy.s pa() {return null;}

    public String q() {return null;}

    public long qv() {return 0;}

    public List<String> s() {return null;}

    public int sf() {return 0;}

    public void tt() {}

    public void u() {}

    public long uv() {return 0;}

    public String v() {return null;}

    public String vf() {return null;}

    public long x() {return 0;}

    public JSONObject xg() {return null;}

    public int ym() {return 0;}

    public boolean yn() {return false;}

    public String yq() {return null;}

    public boolean zg() {return false;}

}
