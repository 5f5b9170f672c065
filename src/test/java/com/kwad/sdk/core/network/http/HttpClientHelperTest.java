package com.kwad.sdk.core.network.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.NetworkError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The SDK's OkHttp client (HttpClientHelper) asks a local server and reports its status or failure. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientHelperTest {

    @Test
    public void aGetGivesTheServersStatusAndSendsTheCallersHeaders() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        try {
            HttpResult result = HttpClientHelper.executeGet(server.url("/conf").toString(),
                    Collections.singletonMap("X-Ks", "1"), false, false);

            assertEquals(404, result.code);
            assertEquals(404, result.httpCode);
            assertNull(result.exception);
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/conf", request.getPath());
            assertEquals("1", request.getHeader("X-Ks"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void anUnreachableServerIsAnUnknownError() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        String url = server.url("/conf").toString();
        server.shutdown();

        HttpResult result = HttpClientHelper.executeGet(url, null, false, false);

        assertEquals(NetworkError.unknownError.errorCode, result.code);
        assertNotNull(result.exception);
    }
}
