package com.bytedance.sdk.component.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's HTTP client, as RequestConfig.Builder builds it by default, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class RequestConfigTest {
    private MockWebServer server;
    private RequestConfig config;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        config = new RequestConfig.Builder().connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS).build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void getAndPostReachTheServer() throws Exception {
        server.enqueue(new MockResponse().setBody("hello"));
        server.enqueue(new MockResponse().setBody("saved"));

        Request2 get = new Request2.Builder().url(server.url("/ads").toString())
                .addHeader("X-Test", "1").get().build();
        NetResponse r = config.createCall(get).execute();
        assertEquals(200, r.code());
        assertEquals("hello", r.body().string());
        RecordedRequest seen = server.takeRequest();
        assertEquals("GET", seen.getMethod());
        assertEquals("/ads", seen.getPath());
        assertEquals("1", seen.getHeader("X-Test"));

        Request2 post = new Request2.Builder().url(server.url("/log").toString())
                .method("POST", Payload.create(new ContentType("text/plain", "text", "plain", null), "event=1")).build();
        NetResponse p = config.createCall(post).execute();
        assertTrue(p.isSuccessful());
        assertEquals("saved", p.body().string());
        RecordedRequest posted = server.takeRequest();
        assertEquals("POST", posted.getMethod());
        assertEquals("event=1", posted.getBody().readUtf8());
    }

    @Test
    public void errorStatusIsReported() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("boom"));
        NetResponse r = config.createCall(new Request2.Builder().url(server.url("/x").toString()).build()).execute();
        assertEquals(500, r.code());
        assertFalse(r.isSuccessful());
    }

    @Test
    public void headerAddedOnANewBuilderLeavesTheBuiltRequestAsItWas() {
        Request2 original = new Request2.Builder().addHeader("X-Test", "1").build();

        original.newBuilder().addHeader("X-Test", "2").addHeader("X-Other", "3").build();

        assertEquals(Collections.singletonMap("X-Test", Collections.singletonList("1")), original.getHeaders());
    }
}
