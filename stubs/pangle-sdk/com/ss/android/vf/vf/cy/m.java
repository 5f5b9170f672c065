// Stand-in for the app-download library (outside code, not in this tree): a dialog request, written from its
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

public class m {
    public Context vf_4;
    public String s;
    public String m_3;
    public String cy;
    public String qv;
    public Object uv;
    public int b;
    public vf ei;

    public interface vf {
        void vf(DialogInterface dialog);

        void s(DialogInterface dialog);

        void m(DialogInterface dialog);
    }
}
