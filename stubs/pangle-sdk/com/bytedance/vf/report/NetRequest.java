// Stand-in for com.bytedance.vf.report.NetRequest, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.vf.report;

/** One request of the monitor's uploader. */
public class NetRequest {
    private final String url;
    private final boolean post;
    private final byte[] body;

    private NetRequest(Builder b) {
        url = b.url;
        post = b.post;
        body = b.body;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPost() {
        return post;
    }

    public byte[] getBody() {
        return body;
    }

    public static class Builder {
        private String url;
        private boolean post;
        private byte[] body;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder post(boolean post) {
            this.post = post;
            return this;
        }

        public Builder body(byte[] body) {
            this.body = body;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
