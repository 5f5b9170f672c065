/* Stand-in for the Baidu Mobads SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BDAdConfig {
    public interface BDAdInitListener {
        void success();

        void fail();
    }

    private final Context context;
    private final Builder builder;

    BDAdConfig(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    /** Starts the SDK: the listener hears success when an app id was given, else fail. */
    public void init() {
        final BDAdInitListener l = builder.listener;
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (l == null) return;
                if (context != null && builder.appsid != null && !builder.appsid.isEmpty()) l.success();
                else l.fail();
            }
        });
    }

    public String getAppsid() { return builder.appsid; }

    public static class Builder {
        String appsid;
        BDAdInitListener listener;
        final Map<String, String> extras = new HashMap<>();

        public Builder setAppsid(String appsid) { this.appsid = appsid; return this; }

        public Builder setAppName(String name) { return this; }

        public Builder putExtraParam(String k, String v) { extras.put(k, v); return this; }

        public Builder setDialogParams(BDDialogParams params) { return this; }

        public Builder setBDAdInitListener(BDAdInitListener l) { this.listener = l; return this; }

        public Builder setHttps(boolean https) { return this; }

        public Builder setWXAppid(String wxAppId) { return this; }

        public BDAdConfig build(Context context) { return new BDAdConfig(context, this); }
    }
}
