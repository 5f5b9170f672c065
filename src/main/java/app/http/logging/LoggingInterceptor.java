/*
 * OkHttp interceptor that can put builder-configured headers ahead of the request's own headers.
 * When body logging is on and the level is not NONE, it logs the request, times the call and logs
 * the response through HttpLogPrinter. The content subtype decides between body-aware and plain
 * logging in both directions. For matching response types the body is read, formatted and
 * replaced, so the caller still receives a readable body. All settings live in the Builder; its
 * default tag is static and shared by every builder.
 */
package app.http.logging;

import android.text.TextUtils;
import android.util.Log;

import app.codec.strings.StringDecodeKt;

import com.natives.codec.strings.NativeStringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 将http访问的过程日志输出，用于调试；
 * tag 默认使用 defaultTag，设置了请求或响应的 tag 时优先使用设置的 tag 进行日志输出；
 * level 为 NONE 时不输出日志；
 * logger 日志打印的具体实现，可以外部实现
 */

public class LoggingInterceptor implements Interceptor {

  private Builder builder;
  /**
   * Copied once at construction, so later setLogBody calls on the builder do not affect this
   * interceptor.
   */
  private boolean logBody;

  private LoggingInterceptor(Builder builder) {
    this.builder = builder;
    logBody = builder.logBody;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    // Builder headers are set first, then each original header name is added again. Names present
    // in both therefore appear twice, and Headers.get keeps only the last value of a multi-valued
    // original header.
    if (builder.requestHeaders().size() > 0) {
      Headers headers = request.headers();
      Iterator iterator = headers.names().iterator();

      Request.Builder requestBuilder = request.newBuilder();
      requestBuilder.headers(builder.requestHeaders());
      while (iterator.hasNext()) {
        String name = (String) iterator.next();
        requestBuilder.addHeader(name, headers.get(name));
      }
      request = requestBuilder.build();
    }

    // With logging off or level NONE, the request, possibly carrying merged headers, goes straight
    // to chain.proceed at the end.
    if (logBody && builder.level() != Level.NONE) {
      MediaType mediaType = request.body() != null ? request.body().contentType() : null;
      String subtype = mediaType != null ? mediaType.subtype() : null;
      // A request subtype containing any of the decoded markers gets body logging; any other
      // subtype, or no body, gets plain request logging.
      if (subtype != null && (subtype.contains(StringDecodeKt.decode(new byte[]{}, 169))
          || subtype.contains(StringDecodeKt.decode(new byte[]{}, 245))
          || subtype.contains(StringDecodeKt.decode(new byte[]{}, 32))
          || subtype.contains(NativeStringDecoder.decode(new byte[]{}, 219)))) {
        HttpLogPrinter.logBodyRequest(builder, request);
      } else {
        HttpLogPrinter.logRequest(builder, request);
      }

      // Elapsed time covers chain.proceed and is converted to milliseconds.
      long start = System.nanoTime();
      Response response = chain.proceed(request);
      List<String> segments = new ArrayList<>();
      // Path segments come from a Request stored as the request's tag; with no tag the list stays
      // empty.
      if (request.tag() != null) {
        segments = ((Request) request.tag()).url().encodedPathSegments();
      }
      long took = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);// 单位毫秒
      String message = response.headers().toString();
      int code = response.code();
      boolean isSuccessful = response.isSuccessful();

      ResponseBody responseBody = response.body();
      MediaType responseMediaType = responseBody.contentType();
      String responseSubtype = responseMediaType != null ? responseMediaType.subtype() : null;
      if (responseSubtype != null && (responseSubtype.contains(StringDecodeKt.decode(new byte[]{}, 208))
          || responseSubtype.contains(NativeStringDecoder.decode(new byte[]{}, 137))
          || responseSubtype.contains(NativeStringDecoder.decode(new byte[]{}, 210))
          || responseSubtype.contains(StringDecodeKt.decode(new byte[]{}, 208)))
      ) {
        ResponseBody newBody = null;
        try {
          // string() consumes the original body stream, so a new body built from the formatted
          // text must replace it. If reading or formatting throws, the trace is printed and the
          // response is rebuilt with newBody still null.
          String bodyInfo = responseBody.string();
          String bodyString = HttpLogPrinter.formatBody(bodyInfo);
          HttpLogPrinter.logBodyResponse(builder, took, isSuccessful, code, message, bodyString, segments);
          newBody = ResponseBody.create(responseMediaType, bodyString);
        } catch (Exception e) {
          e.printStackTrace();
        }

        return response.newBuilder().body(newBody).build();
      } else {
        HttpLogPrinter.logResponse(builder, took, isSuccessful, code, message, segments);
      }

      return response;
    }

    return chain.proceed(request);

  }

  public static class Builder {
    /**
     * Static, so setDefaultTag on any builder changes the fallback tag for all builders and
     * interceptors.
     */
    private static String defaultTag = StringDecodeKt.decode(new byte[]{}, 33);
    private String requestTag;
    private String responseTag;
    private int type = Log.INFO;
    private Level level;
    private Headers.Builder headers;
    private LogPrinter logger;
    private boolean logBody;

    public Builder() {
      // Defaults: level BODY, type Log.INFO, no extra headers, no printer and body logging off
      // until set.
      this.level = Level.BODY;
      this.headers = new Headers.Builder();
    }

    public Builder setRequestTag(String tag) {
      this.requestTag = tag;
      return this;
    }

    public int getType() {
      return type;
    }

    public Builder setType(int type) {
      this.type = type;
      return this;
    }

    public LogPrinter getLogger() {
      return logger;
    }

    public Builder setResponseTag(String tag) {
      this.responseTag = tag;
      return this;
    }

    public Builder setDefaultTag(String tag) {
      Builder.defaultTag = tag;
      return this;
    }

    public Builder addHeader(String key, String value) {
      // set replaces an earlier value for the same key, so the builder holds one value per header
      // name.
      this.headers.set(key, value);
      return this;
    }

    public Headers requestHeaders() {
      // Builds a fresh Headers on each call; intercept calls this twice when extra headers exist.
      return this.headers.build();
    }

    public Builder setLevel(Level level) {
      this.level = level;
      return this;
    }

    public LoggingInterceptor build() {
      return new LoggingInterceptor(this);
    }

    public Builder setLogger(LogPrinter logger) {
      this.logger = logger;
      return this;
    }

    public Level level() {
      return level;
    }

    public Builder setLogBody(boolean logBody) {
      this.logBody = logBody;
      return this;
    }

    public String resolveTag(boolean isResponse) {
      if (isResponse) {
        // An empty or null tag falls back to defaultTag; for example, resolveTag(true) with no
        // response tag returns the shared default.
        return TextUtils.isEmpty(this.responseTag) ? defaultTag : responseTag;
      } else {
        return TextUtils.isEmpty(this.requestTag) ? defaultTag : requestTag;
      }
    }

  }


}
