/*
 * Adapts the generic Request2 model onto the core HTTP client. The constructor builds one
 * RequestSpec client from the supplied builder and wraps it in an AdExtras dispatcher, which
 * createCallFactory hands out. createCall copies a Request2's tag, URL, payload, no-cache flag and
 * headers into a Request.Builder. It then asks that same client for a call and wraps the call in
 * WrappedCall. The three private checks decide which body form, if any, the request gets.
 */
package com.bytedance.sdk.component.network.interceptor;

import android.text.TextUtils;

import com.bytedance.sdk.component.httpclient.core.MultipartBody;
import com.bytedance.sdk.component.httpclient.core.MediaType;
import com.bytedance.sdk.component.httpclient.core.Request;
import com.bytedance.sdk.component.httpclient.core.RequestBody;
import com.bytedance.sdk.component.httpclient.core.RequestSpec;
import com.bytedance.sdk.component.net.http.Payload;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.net.http.RequestConfig;
import com.bytedance.sdk.component.net.http.Call2;
import com.bytedance.sdk.component.net.http.AbstractDispatcher;

import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

public class HttpInterceptor extends RequestConfig {

  public RequestSpec client;
  public AbstractDispatcher converter;

  /**
   * The builder is passed to the superclass and also built here. The converter is created from the
   * resulting client, so it must be constructed after the client is assigned.
   */
  public HttpInterceptor(RequestSpec.Builder builder) {
    super(builder);
    this.client = builder.build();
    this.converter = new AdExtras(client);
  }

  @Override
  public AbstractDispatcher createCallFactory() {
    return converter;
  }

  @Override
  public Call2 createCall(Request2 request) {

    if (request == null) {
      return null;
    }

    // Reaching this point means the request is non-null, because a null request returns null
    // instead of throwing.
    Request.Builder builder = new Request.Builder();

    builder.tag(request.getTag());

    if (request.getUrl() != null) {
      builder.url(request.getUrl().getValue());
    }

    // The payload checks run in the order string, file, bytes, and each also requires non-empty
    // content. A payload with empty text or empty bytes therefore gets no method or body here. For
    // example, a BYTES payload with a zero-length array falls through all three branches.
    if (request.getPayload() != null) {
      if (isStringBody(request.getPayload())) {
        RequestBody builderRequestBody = RequestBody.
                create(
                        MediaType.parse(request.getPayload().mediaType.toString())
                        , request.getPayload().text);

        builder.method(request.getMethod(), builderRequestBody);
      } else if (isFileBody(request.getPayload())) {

        // File content is sent as multipart form data. The bytes become one part named by getName,
        // with getFileName as its file name and a media type parsed from a decoded constant.
        RequestBody requestBody = RequestBody
                .create(MediaType.parse(StringDecodeKt.decodeString(new byte[]{}, 101)), request.getPayload().bytes);

        MultipartBody multipartBody = new MultipartBody.
                Builder()
                .setType(MultipartBody.FORM).addFormDataPart(request.getPayload().
                        getName()
                        , request.getPayload().getFileName(), requestBody).build();

        builder.method(request.getMethod(), multipartBody);

      } else if (isBytesBody(request.getPayload())) {
        RequestBody builderRequestBody = RequestBody
                .create(MediaType.parse(request.getPayload().mediaType.toString())
                        , request.getPayload().bytes);

        builder.method(request.getMethod(), builderRequestBody);
      }
    }

    // The no-cache flag is read from getBody(), separately from the payload. When it is set, a
    // CacheControl with noCache is attached to the request.
    if (request.getBody() != null
            && request.getBody().noCache) {

      builder.cacheControl(new com.bytedance.sdk.component.httpclient.core.CacheControl.Builder().noCache().build());
    }

    if (request.getHeaders() != null && request.getHeaders().size() > 0) {

      // A header name can map to several values, and each value is added as a separate header. A
      // key with values [a, b] therefore yields two headers with that key.
      for (Map.Entry<String, List<String>> header : request.getHeaders().entrySet()) {

        for (String value : header.getValue()) {
          builder.addHeader(header.getKey(), value);
        }
      }
    }

    Request originRequest = builder.build();

    // The call comes from the same client the converter wraps. Wrapping it in WrappedCall lets it
    // be returned as a Call2.
    return new WrappedCall(this.client.newCall(originRequest));
  }


  /**
   * Each is* check returns false for a null body or a mismatched Payload.Type, so at most one of
   * them is true for any given payload.
   */
  private boolean isBytesBody(Payload body) {

    if (body == null) {
      return false;
    }

    if (body.type != Payload.Type.BYTES) {
      return false;
    }

    return body.bytes != null && body.bytes.length > 0;
  }

  private boolean isFileBody(Payload body) {
    if (body == null) {
      return false;
    }

    if (body.type != Payload.Type.FILE) {
      return false;
    }

    return body.bytes != null && body.bytes.length > 0;
  }

  private boolean isStringBody(Payload body) {

    if (body == null) {
      return false;
    }
    if (body.type != Payload.Type.STRING) {
      return false;
    }

    return !TextUtils.isEmpty(body.text);
  }
}
