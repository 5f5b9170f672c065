// Stand-in for the app-download library (outside code, not in this tree): the built controller settings, written from its
// callers core.fc.download.PluginHost/PluginBridge; no download runs, answers none/0/false.
package com.ss.android.s.vf.vf;

import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class vf extends com.ss.android.vf.vf.m.vf_2 {
    public static class vf_2 {
        public vf vf() {
            return new vf();
        }
        public vf_2 vf(int v) {
            return this;
        }

        public vf_2 s(int v) {
            return this;
        }

        public vf_2 vf(boolean v) {
            return this;
        }

        public vf_2 s(boolean v) {
            return this;
        }

        public vf_2 qv(boolean v) {
            return this;
        }

        public vf_2 m(int v) {
            return this;
        }

        public vf_2 vf(JSONObject v) {
            return this;
        }

        public vf_2 vf(Object v) {
            return this;
        }

        public vf_2 cy(boolean v) {
            return this;
        }

        public vf_2 x(boolean v) {
            return this;
        }

        public vf_2 uv(boolean v) {
            return this;
        }

        public vf_2 ei(boolean v) {
            return this;
        }

        public vf_2 v(boolean v) {
            return this;
        }

        public vf_2 b(boolean v) {
            return this;
        }

    }
    public void vf(com.ss.android.vf.vf.s.ei v) {
    }

    public void qv(boolean v) {
    }

    public void m(boolean v) {
    }

    public void vf(Object v) {
    }

    public void vf(JSONObject v) {
    }

    public boolean kk() {
        return false;
    }

}
