// Stand-in for the Pangle SDK's internal HTTP client (httpclient.core), which is not in the tree; it hands on to okhttp3.
package com.bytedance.sdk.component.httpclient.core;

public final class MultipartBody extends RequestBody {
    public static final MediaType FORM = new MediaType(okhttp3.MultipartBody.FORM);

    MultipartBody(okhttp3.MultipartBody real) {
        super(real);
    }

    public static final class Builder {
        private final okhttp3.MultipartBody.Builder real = new okhttp3.MultipartBody.Builder();

        public Builder setType(MediaType type) {
            real.setType(type.real);
            return this;
        }

        public Builder addFormDataPart(String name, String fileName, RequestBody body) {
            real.addFormDataPart(name, fileName, body.real);
            return this;
        }

        public MultipartBody build() {
            return new MultipartBody(real.build());
        }
    }
}
