// Stand-in for the app-download library (outside code, not in this tree): the built download model, written from its
// callers core.fc.download.PluginHost/PluginBridge; no download runs, answers none/0/false.
package com.ss.android.s.vf.vf;

import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class m extends com.ss.android.vf.vf.m.m {
    public static class vf {
        public m vf() {
            return new m();
        }
        public vf vf(long v) {
            return this;
        }

        public vf vf(String v) {
            return this;
        }

        public vf m(long v) {
            return this;
        }

        public vf qv(long v) {
            return this;
        }

        public vf vf(boolean v) {
            return this;
        }

        public vf vf(int v) {
            return this;
        }

        public vf s(String v) {
            return this;
        }

        public vf qv(String v) {
            return this;
        }

        public vf s(List<String> v) {
            return this;
        }

        public vf x(String v) {
            return this;
        }

        public vf vf(List<String> v) {
            return this;
        }

        public vf ei(String v) {
            return this;
        }

        public vf vf(Map<String, String> v) {
            return this;
        }

        public vf s(boolean v) {
            return this;
        }

        public vf m(boolean v) {
            return this;
        }

        public vf qv(boolean v) {
            return this;
        }

        public vf b(String v) {
            return this;
        }

        public vf s(int v) {
            return this;
        }

        public vf fc(String v) {
            return this;
        }

        public vf vf(com.ss.android.vf.vf.cy.x v) {
            return this;
        }

        public vf x(boolean v) {
            return this;
        }

        public vf m(int v) {
            return this;
        }

        public vf n(String v) {
            return this;
        }

        public vf p(String v) {
            return this;
        }

        public vf uv(boolean v) {
            return this;
        }

        public vf ei(boolean v) {
            return this;
        }

        public vf v(boolean v) {
            return this;
        }

        public vf vf(JSONObject v) {
            return this;
        }

        public vf vf(com.ss.android.socialbase.downloader.qv.bz v) {
            return this;
        }

        public vf s(JSONObject v) {
            return this;
        }

        public vf v(String v) {
            return this;
        }

        public vf cy(String v) {
            return this;
        }

        public vf uv(String v) {
            return this;
        }

        public vf m(String v) {
            return this;
        }

        public vf cy(boolean v) {
            return this;
        }

        public vf vf(com.ss.android.vf.vf.cy.s v) {
            return this;
        }

        public vf s(long v) {
            return this;
        }

    }
    public m m(String v) {
        return this;
    }

    public m cy(String v) {
        return this;
    }

    public m s(String v) {
        return this;
    }

    public m uv(String v) {
        return this;
    }

    public m x(boolean v) {
        return this;
    }

    public m m(int v) {
        return this;
    }

    public m qv(String v) {
        return this;
    }

    public m s(boolean v) {
        return this;
    }

    public m g(String v) {
        return this;
    }

    public m m(boolean v) {
        return this;
    }

    public m n(String v) {
        return this;
    }

    public m cy(boolean v) {
        return this;
    }

    public m s(int v) {
        return this;
    }

    public m qv(boolean v) {
        return this;
    }

    public m vf(boolean v) {
        return this;
    }

    public m vf(JSONObject v) {
        return this;
    }

    public m s(long v) {
        return this;
    }

    public m s(List<String> v) {
        return this;
    }

    public m ei(String v) {
        return this;
    }

    public m p(String v) {
        return this;
    }

    public m v(String v) {
        return this;
    }

    public m d(String v) {
        return this;
    }

    public m b(String v) {
        return this;
    }

    public m fc(String v) {
        return this;
    }

    public m m(long v) {
        return this;
    }

    public m vf(int v) {
        return this;
    }

    public m vf(long v) {
        return this;
    }

    public m vf(List<String> v) {
        return this;
    }

    public m vf(Map<String, String> v) {
        return this;
    }

    public m vf(com.ss.android.vf.vf.cy.x v) {
        return this;
    }

}
