package app.http.logging;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes LoggingInterceptor's request and response lines through the builder's printer (LogPrinter.DEFAULT
 * when none is set), under the builder's request/response tag; the level decides whether headers and bodies go too.
 */
final class HttpLogPrinter {
  private static final int JSON_INDENT = 2;

  private HttpLogPrinter() {
  }

  private static void print(LoggingInterceptor.Builder builder, boolean isResponse, String text) {
    LogPrinter printer = builder.getLogger() != null ? builder.getLogger() : LogPrinter.DEFAULT;
    printer.log(builder.getType(), builder.resolveTag(isResponse), text);
  }

  private static boolean withHeaders(LoggingInterceptor.Builder builder) {
    return builder.level() == Level.HEADERS || builder.level() == Level.BODY;
  }

  static void logRequest(LoggingInterceptor.Builder builder, Request request) {
    StringBuilder text = new StringBuilder().append(request.method()).append(' ').append(request.url());
    if (withHeaders(builder)) {
      text.append('\n').append(request.headers());
    }
    print(builder, false, text.toString());
  }

  static void logBodyRequest(LoggingInterceptor.Builder builder, Request request) {
    StringBuilder text = new StringBuilder().append(request.method()).append(' ').append(request.url());
    if (withHeaders(builder)) {
      text.append('\n').append(request.headers());
    }
    if (builder.level() == Level.BODY) {
      text.append('\n').append(bodyText(request.body()));
    }
    print(builder, false, text.toString());
  }

  static void logResponse(LoggingInterceptor.Builder builder, long tookMs, boolean isSuccessful, int code,
      String headers, List<String> segments) {
    print(builder, true, statusLine(builder, tookMs, isSuccessful, code, headers, segments));
  }

  static void logBodyResponse(LoggingInterceptor.Builder builder, long tookMs, boolean isSuccessful, int code,
      String headers, String body, List<String> segments) {
    String text = statusLine(builder, tookMs, isSuccessful, code, headers, segments);
    if (builder.level() == Level.BODY) {
      text = text + '\n' + body;
    }
    print(builder, true, text);
  }

  /** The body indented when it is a JSON object or array, else as it came. */
  static String formatBody(String body) {
    if (body == null) {
      return "";
    }
    String trimmed = body.trim();
    try {
      if (trimmed.startsWith("{")) {
        return new JSONObject(trimmed).toString(JSON_INDENT);
      }
      if (trimmed.startsWith("[")) {
        return new JSONArray(trimmed).toString(JSON_INDENT);
      }
    } catch (JSONException e) {
      return body;
    }
    return body;
  }

  private static String statusLine(LoggingInterceptor.Builder builder, long tookMs, boolean isSuccessful, int code,
      String headers, List<String> segments) {
    StringBuilder text = new StringBuilder();
    if (segments != null && !segments.isEmpty()) {
      text.append('/').append(String.join("/", segments)).append(' ');
    }
    text.append(code).append(isSuccessful ? " OK " : " FAILED ").append(tookMs).append("ms");
    if (withHeaders(builder) && headers != null) {
      text.append('\n').append(headers);
    }
    return text.toString();
  }

  private static String bodyText(RequestBody body) {
    if (body == null) {
      return "";
    }
    try {
      Buffer buffer = new Buffer();
      body.writeTo(buffer);
      return formatBody(buffer.readUtf8());
    } catch (IOException e) {
      return "";
    }
  }
}
