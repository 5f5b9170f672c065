// Stand-in for com.bytedance.sdk.openadsdk.core.config.yr, the Pangle SDK's own ad model under its
// obfuscated name (the SDK's missing internals); written from its callers, called members only.
// The same ad that the named code passes as AdModel2: it extends that class, its expiry is
// AdModel2's expiry seconds. No cache key, no tracked target.
package com.bytedance.sdk.openadsdk.core.config;

public class yr extends AdModel2 {
    /** The ad's expiry time in seconds; 0 while unset. */
    public long tr() {
        return getExpireSeconds();
    }

    public void cy(long expireSeconds) {
        setExpireSeconds(expireSeconds);
    }

    /** The ad's key in the SDK's ad cache: none. */
    public String cw() {
        return null;
    }

    /** The time the ad is kept tracked while its view lives: none. */
    public long ss() {
        return 0L;
    }

    /** The ad's slot: none. */
    public com.bytedance.sdk.openadsdk.kk.m.m.s mb() {
        return null;
    }

    public og vo() {
        return null;
    }

    public String c() {
        return null;
    }

    public boolean ln() {
        return false;
    }

    public String js() {
        return null;
    }

    public String yy() {
        return null;
    }

    public String fm() {
        return null;
    }

    /** The ad's bid info: none. */
    public java.util.Map<String, Object> ox() {
        return null;
    }

    public boolean iw() {
        return false;
    }

    /** The ad's price text: none. */
    public String ij() {
        return null;
    }

    /** The ad's show tracking URLs: none. */
    public java.util.List<String> e() {
        return null;
    }

    /** The ad's click tracking URLs: none. */
    public java.util.List<String> ur() {
        return null;
    }

    public String hx() {
        return null;
    }

    /** The ad's id: AdModel2's. */
    public String ic() {
        return getAdId();
    }

    public String zt() {
        return null;
    }

    /** The ad's log extra: AdModel2's. */
    public String xw() {
        return getLogExtra();
    }

    public String dc() {
        return null;
    }

    public com.bytedance.sdk.openadsdk.core.dislike.m.s sx() {
        return null;
    }

    public int bw() {
        return 0;
    }

    public int mz() {
        return 0;
    }

    public ff ew() {
        return null;
    }

    public kk hr() {
        return null;
    }

    /** Whether the ad's load time is reported: no. */
    public static boolean s(yr ad) {
        return false;
    }

    /** (reward video preloader) the ad's video cache kind: unset (0). */
    public int dq() {
        return 0;
    }

    // (for core.fc.m.s.s, the download library's report bridge) the ad's component name,
    // app info, video/audio flags, template, maker/open/track info, deep-link listener key, event
    // tag/label and download settings: none of them carried here
    public String cc() {
        return null;
    }

    public com.bytedance.sdk.openadsdk.core.config.cy gf() {
        return null;
    }

    public Flags hv() {
        return null;
    }

    public String jt() {
        return null;
    }

    public Named km() {
        return null;
    }

    public Named2 o() {
        return null;
    }

    public String rz() {
        return null;
    }

    public String sa() {
        return null;
    }

    public Mode y() {
        return null;
    }

    public String yp() {
        return null;
    }

    /** two switches of an ad (fc.m.s.s reads them as volume flags). */
    public static class Flags {
        public boolean vf() {
            return false;
        }

        public boolean s() {
            return false;
        }
    }

    /** a named part of an ad (its component's name). */
    public static class Named {
        public String p() {
            return null;
        }
    }

    /** a named part of an ad (its value). */
    public static class Named2 {
        public String vf() {
            return null;
        }
    }

    /** an ad's mode setting. */
    public static class Mode {
        public int qv() {
            return 0;
        }
    }

    // (reward ad cache core.component.reward.vf.vf.s) the cached ad's cache time and cache duration and the
    // fields it reports: none.
    public long yq() {
        return 0L;
    }

    public long ym() {
        return 0L;
    }

    public String fb() {
        return null;
    }

    public String sf() {
        return null;
    }

    public String j() {
        return null;
    }

    public String f() {
        return null;
    }

    // (reward end card controller core.v.vf.s.v) the end card's ratio, its page's intercept key, the ad's
    // user agent extra: none.
    public float rb() {
        return 0F;
    }

    public String pf() {
        return null;
    }

    public static String qv(yr ad) {
        return null;
    }

    public int wt() {
        return 0;
    }

    /** The ad's data that a UGen page is bound to: none. */
    public org.json.JSONObject ii() {
        return null;
    }

    // read and set by the UGen render host core.ugeno.render.vf: no template, extra part, click setting or values
    public com.bytedance.sdk.openadsdk.core.ugeno.x.vf dj() {
        return null;
    }

    public Object ks() {
        return null;
    }

    public int uv() {
        return 0;
    }

    public String qg() {
        return null;
    }

    public void b(int value) {
    }

    public void vf(com.bytedance.sdk.openadsdk.core.ugeno.x.vf templateInfo) {
    }

    public com.bytedance.sdk.openadsdk.core.ugeno.v.vf mp() {
        return null;
    }

    public void vf(g cacheInfo) {
    }

    // (for core.live.vf.x) the ad's live extras: none
    public String xm() {
        return null;
    }

    public String iq() {
        return null;
    }

    /** The ad's live room id: none. */
    public String nc() {
        return null;
    }

    public ym th() {
        return null;
    }

    public String mi() {
        return null;
    }

    public Object fq() {
        return null;
    }

    /** (for core.v.vf.vf.vf.qv) whether the ad's click is handed to the host: no. */
    public boolean ka() {
        return false;
    }
}
