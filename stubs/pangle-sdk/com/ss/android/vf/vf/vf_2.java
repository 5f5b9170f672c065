// Stand-in for the app-download library (outside code, not in this tree): the download manager setup builder, written from its
// callers core.fc.download.PluginHost/PluginBridge; no download runs, answers none/0/false.
package com.ss.android.vf.vf;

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

public class vf_2 {
    public vf_2 vf(com.ss.android.vf.vf.s.b v) {
        return this;
    }

    public vf_2 vf(com.ss.android.vf.vf.s.uv v) {
        return this;
    }

    public vf_2 vf(com.ss.android.vf.vf.s.g v) {
        return this;
    }

    public vf_2 vf(com.ss.android.vf.vf.s.v v) {
        return this;
    }

    public vf_2 vf(com.ss.android.socialbase.appdownloader.m.uv v) {
        return this;
    }

    public vf_2 vf(com.ss.android.socialbase.appdownloader.m.m v) {
        return this;
    }

    public vf_2 vf(com.ss.android.vf.vf.s.n v) {
        return this;
    }

    public vf_2 vf(com.ss.android.vf.vf.s.fc v) {
        return this;
    }

    public vf_2 vf(com.ss.android.vf.vf.s.s v) {
        return this;
    }

    public vf_2 vf(com.ss.android.vf.vf.cy.vf v) {
        return this;
    }

    public vf_2 vf(com.ss.android.vf.vf.s.tt v) {
        return this;
    }

    public vf_2 vf(String v) {
        return this;
    }

    public vf_2 vf(com.ss.android.socialbase.downloader.downloader.ei v) {
        return this;
    }

    public void vf() {
        
    }

}
