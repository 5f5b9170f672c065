package com.bytedance.sdk.openadsdk.core.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.openadsdk.core.payload.ResponseHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SDK's request/response codec with no cipher module: bodies go and come back as plain JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResponseCodecTest {

    @Test
    public void withoutTheCipherARequestIsSentAsPlainJsonWithNoCodecHeaders() throws Exception {
        String body = "{\"slot\":\"901\",\"count\":2}";
        ResponseHolder holder = ResponseCodec.getInstance().buildRequest(body);

        assertNull(holder.getBytesBody());
        assertTrue(holder.getHeaders().isEmpty());
        assertEquals("901", holder.getJsonBody().getString("slot"));
        assertEquals(2, holder.getJsonBody().getInt("count"));
        assertEquals(body.length(), holder.getLength());
    }

    @Test
    public void aPlainServerAnswerIsReadAsTextJson() throws Exception {
        CacheResponse answer = new CacheResponse(true, 200, "OK", null, "{\"ads\":[1,2]}", 0, 0);

        Pair<Boolean, JSONObject> result = ResponseCodec.parseResponse(answer, "req", false);

        assertTrue(result.first);
        assertEquals(2, result.second.getJSONArray("ads").length());
    }
}
