// Stand-in for the Pangle SDK event log's host-facing API (com.bytedance.sdk.component.eventlog), a part of the SDK that this tree lacks; written from its callers (ComponentConfigProvider implements it): the host's threads, switches, codecs and its own events.
package com.bytedance.sdk.component.eventlog.api;

import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.component.eventlog.api.model.EventSender;
import com.bytedance.sdk.component.eventlog.core.EventInterceptor;

import org.json.JSONObject;

import java.util.concurrent.Executor;

public interface ClientState {
    boolean isPluginEnabled();

    String getUserAgent();

    int getLogLevel();

    ClientConfig getClientConfig();

    boolean isLocalTest();

    EventSender createEventSender();

    EventInterceptor getInterceptor();

    String getIdentifier();

    Looper getLooper();

    Executor getExecutor();

    boolean isUploadEnabled();

    boolean isReportTypeEnabled();

    Executor getBackgroundExecutor();

    String encodeValue(String str);

    DispatchEvent createEvent(JSONObject json);

    boolean isAppActive(Context context);

    String decodeValue(String str);

    void handleResponse(JSONObject request, JSONObject response);

    boolean isUploadAllowed();

    boolean isTestMode();
}
