package analytics.api.device.net;

import static org.junit.Assert.assertEquals;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The analytics HTTP client against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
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
    public void getReturnsTheBodyAndPostSendsTheBytes() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"cfg\":1}"));
        server.enqueue(new MockResponse().setResponseCode(200));

        assertEquals("{\"cfg\":1}", HttpClient.getInstance().get(server.url("/cfg").toString()));
        int code = HttpClient.getInstance().post(server.url("/up").toString(), new byte[]{1, 2, 3}).code();

        assertEquals(200, code);
        server.takeRequest();
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        assertEquals(3, post.getBody().size());
    }

    @Test
    public void aServerErrorGivesAnEmptyAnswer() {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("oops"));
        assertEquals("", HttpClient.getInstance().get(server.url("/cfg").toString()));
    }
}
