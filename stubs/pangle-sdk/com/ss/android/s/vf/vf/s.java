// Stand-in for the app-download library (outside code, not in this tree): the built event labels, written from its
// callers core.fc.download.PluginHost/PluginBridge; no download runs, answers none/0/false.
package com.ss.android.s.vf.vf;

import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class s extends com.ss.android.vf.vf.m.s {
    public static class vf {
        public s vf() {
            return new s();
        }
        public vf vf(String v) {
            return this;
        }

        public vf s(String v) {
            return this;
        }

        public vf m(String v) {
            return this;
        }

        public vf qv(String v) {
            return this;
        }

        public vf x(String v) {
            return this;
        }

        public vf cy(String v) {
            return this;
        }

        public vf v(String v) {
            return this;
        }

        public vf uv(String v) {
            return this;
        }

        public vf vf(boolean v) {
            return this;
        }

        public vf vf(int v) {
            return this;
        }

        public vf m(boolean v) {
            return this;
        }

        public vf b(String v) {
            return this;
        }

        public vf vf(JSONObject v) {
            return this;
        }

        public vf s(JSONObject v) {
            return this;
        }

        public vf vf(Object v) {
            return this;
        }

    }
    public void vf(JSONObject v) {
    }

    public void s(JSONObject v) {
    }

    public void m(String v) {
    }

    public void vf(Object v) {
    }

    public void s(String v) {
    }

}
