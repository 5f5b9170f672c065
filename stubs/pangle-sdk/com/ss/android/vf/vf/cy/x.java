// Stand-in for the app-download library (outside code, not in this tree): an app link, written from its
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

public class x {
    public static class vf {
        public vf vf(String v) {
            return this;
        }

        public vf s(String v) {
            return this;
        }

        public x vf() {
            return new x();
        }
    }
}
