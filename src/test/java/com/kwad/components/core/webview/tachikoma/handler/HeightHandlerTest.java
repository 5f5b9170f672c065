package com.kwad.components.core.webview.tachikoma.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A template bridge handler answers a page's call. */
@RunWith(RobolectricTestRunner.class)
public class HeightHandlerTest {
    private static class Answer implements WebViewCallback {
        JSONObject success;
        String error;

        @Override
        public void onSuccess(JsonModel data) {
            success = data.toJson();
        }

        @Override
        public void onError(int code, String msg) {
            error = msg;
        }
    }

    @Test
    public void pageAskingForHeightGetsTheViewHeight() throws Exception {
        WebViewHandler handler = new HeightHandler(() -> 320);
        Answer answer = new Answer();

        handler.handle("{}", answer);

        assertEquals(320, answer.success.getInt(answer.success.keys().next()));
        assertNull(answer.error);
    }

    @Test
    public void withoutAProviderThePageGetsNoAnswer() {
        Answer answer = new Answer();

        new HeightHandler(null).handle("{}", answer);

        assertNull(answer.success);
    }
}
