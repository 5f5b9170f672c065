package app.net.http;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The app's shared HTTP client against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientManagerTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void postsJsonAndReadsTheAnswer() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"ok\":1}"));

        ApiResponse response = new HttpClient().postJson(server.url("/report").toString(), "{\"event\":\"open\"}");

        assertEquals(200, response.getCode());
        assertEquals("{\"ok\":1}", response.getMessage());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/report", request.getPath());
        assertEquals("{\"event\":\"open\"}", request.getBody().readUtf8());
    }

    @Test
    public void aGetReadsTheBodyTextAndAServerErrorKeepsItsCode() {
        server.enqueue(new MockResponse().setBody("cfg-text"));
        server.enqueue(new MockResponse().setResponseCode(503).setBody("busy"));
        String url = server.url("/cfg").toString();

        assertEquals("cfg-text", HttpClientManager.getInstance().getString(url).toString());
        assertEquals(503, HttpClientManager.getInstance().getString(url).getCode());
    }
}
