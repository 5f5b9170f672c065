/*
 * Builds a RequestConfig through a chained Builder whose setters write into fields and a header
 * map inherited from pblu.pgla. build() then wraps the builder itself as the config that
 * PushRegistry.init passes on, so any setter call must come before build().
 */
package app.push.registry;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import ms.bz.bd.c.Pgl.pblu;

public final class RequestConfig extends pblu {
    public final pblu config;

    public RequestConfig(pblu.pgla builder, int i) {
        this.config = builder;
    }

    public static class Builder extends pblu.pgla<Builder> {
        public PglITokenObserver observer;

        public Builder(String scheme, String host, String path, int pathType) {
            super(scheme, host, path, pathType);
        }

        public Builder setHost(String host) {
            this.oOoOO00O = host;
            return this;
        }

        public Builder addHeader(String key, String value) {
            this.oo0oOoOo.put(key, value);
            return this;
        }

        public Builder setObserver(PglITokenObserver observer) {
            this.observer = observer;
            return this;
        }

        public Builder setRetryCount(int count) {
            this.o0o0Oo0O = count;
            return this;
        }

        // "timeout" 与 "error" 保存为 null，空字符串不做修改
        public Builder setErrorPolicy(String errors) {
            // A null argument throws NullPointerException at equals. "timeout" and "error" add a
            // map entry and clear the stored policy, while any other non-empty text adds the same
            // entry and is stored as given.
            if (errors.equals("timeout") || errors.equals("error")) {
                this.oo0oOoOo.put("", "");
                errors = null;
            } else if (!errors.isEmpty()){
                this.oo0oOoOo.put("", "");
            } else if (errors.isEmpty()) {
                return this;
            }
            this.oo00oOoo = errors;
            return this;
        }

        public RequestConfig build() {
            // Sets o0o0Oo0O to 1, replacing whatever count setRetryCount stored earlier, so a
            // chain such as setRetryCount(3).build() ends with 1.
            this.o0o0Oo0O = 1;
            return new RequestConfig(this, 0);
        }
    }
}
