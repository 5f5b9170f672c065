// Stand-in for the Pangle SDK's own missing internals: the playable ad's session, which the
// playable bridge (d.x) asks for the page's data and tells about the page's actions (written
// from those callers). The SDK's playable runtime can't be had: this session holds what was set
// on it (the context, the host controller, the values reported to the page) and records the
// page's actions in order (actions()).
package com.bytedance.sdk.openadsdk.d;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ei {
    private final Context context;
    private final vf host;
    private final Map<String, String> values = new HashMap<>();
    private final List<String> actions = new ArrayList<>();
    private JSONObject info = new JSONObject();

    public ei(Context context, vf host) {
        this.context = context;
        this.host = host;
    }

    /** The data the page asks for (each of u, xg, tt, v, n, p, g answers with it). */
    public void setInfo(JSONObject info) {
        this.info = info == null ? new JSONObject() : info;
    }

    /** Extra values copied into the page's environment answer. */
    public Map<String, String> vf() {
        return values;
    }

    /** The page's actions, in order, by the session method they reached. */
    public synchronized List<String> actions() {
        return new ArrayList<>(actions);
    }

    private synchronized void act(String name) {
        actions.add(name);
    }

    public Context getContext() { return context; }
    public vf kk() { return host; }

    public JSONObject u() { return info; }
    public JSONObject xg() { return info; }
    public JSONObject tt() { return info; }
    public JSONObject v() { return info; }
    public JSONObject n() { return info; }
    public JSONObject p() { return info; }
    public JSONObject g() { return info; }
    public JSONObject s() { return info; }
    public JSONObject v(JSONObject args) { act("v"); return info; }
    public JSONObject b(JSONObject args) { act("b"); return info; }

    public String x() { return null; }
    public String q() { return null; }
    public String m() { return null; }
    public String qv() { return null; }
    public String cy() { return null; }
    public String ei() { return null; }
    public String uv() { return null; }

    public void bz() { act("bz"); }
    public void dj() { act("dj"); }
    public void be() { act("be"); }
    public void if__3() { act("if__3"); }
    public void ia() { act("ia"); }
    public void yq() { act("yq"); }
    public void f() { act("f"); }
    public void i() { act("i"); }
    public void pa() { act("pa"); }
    public void fc(JSONObject args) { act("fc"); }
    public void vf(JSONObject args) { act("vf"); }
    public void s(JSONObject args) { act("s"); }
    public void m(JSONObject args) { act("m"); }
    public void qv(JSONObject args) { act("qv"); }
    public void x(JSONObject args) { act("x"); }
    public void uv(JSONObject args) { act("uv"); }
    public void ei(JSONObject args) { act("ei"); }
    public void s(String name, JSONObject status) { act("s:" + name); }
    public void vf(String name, JSONObject data) { act("vf:" + name); }
    /** Told by the timeout monitor (d.s) that the page went quiet: a code and a message. */
    public void s(int code, String message) { act("s:" + code); }
}
