/*
 * Reports failed network calls to an ExceptionMonitor obtained from AutoService. Both callbacks
 * build a JSON object holding the request URL under a decoded key. They pass it to reportException
 * together with the IOException and an event name specific to each callback. Any exception raised
 * while looking up the monitor, building the JSON or reporting is caught and dropped, so failure
 * reporting never throws back into the caller.
 */
package com.bytedance.sdk.component.network.interceptor;

import com.bytedance.sdk.component.httpclient.core.Call;
import com.bytedance.sdk.component.httpclient.core.Protocol;
import com.bytedance.sdk.component.monitor.ExceptionMonitor;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.textcodec.core.util.TextDecoder;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkErrorReporter implements ErrorListener {

  private JSONObject buildReportJson(Call request) throws JSONException {
    JSONObject eventExtraJsonObject = new JSONObject();
    eventExtraJsonObject.put(TextDecoder.decode(new byte[]{}, 229), getRequestUrl(request));
    return eventExtraJsonObject;
  }

  /**
   * A null request, or a null result from request() or url(), throws NullPointerException here.
   * The catch blocks in both callbacks absorb it.
   */
  private String getRequestUrl(Call request) throws NullPointerException {
    return request.request().url().toString();
  }

  @Override
  public void callFailed(Call request, IOException e) {
    try {
      ExceptionMonitor monitor = AutoService.get(ExceptionMonitor.class);
      JSONObject eventExtraJsonObject = buildReportJson(request);
      monitor.reportException(StringDecodeKt.decodeString(new byte[]{}, 243), eventExtraJsonObject, e);
    } catch (Exception ex) {

    }
  }

  @Override
  public void connectFailed(Call request, InetSocketAddress inetSocketAddress,
                 Proxy proxy, Protocol protocol, IOException e) {
    try {
      ExceptionMonitor monitor = AutoService.get(ExceptionMonitor.class);
      JSONObject eventExtraJsonObject = buildReportJson(request);
      monitor.reportException(TextDecoder.decode(new byte[]{}, 1), eventExtraJsonObject, e);
    } catch (Exception ex) {

    }
  }
}
