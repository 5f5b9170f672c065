package analytics.api.device.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The analytics uploader's HTTP client (the offline queue posts its gzipped batches through it) against a local server. */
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
    public void aBatchIsPostedAsItsBytesAndTheAnswerComesBack() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"code\":200}"));
        byte[] batch = Gzip.gzip("[{\"event\":\"open\"}]");

        Response response = HttpClient.getInstance().post(server.url("/upload").toString(), batch);

        assertEquals(200, response.code());
        assertEquals("{\"code\":200}", response.body().string());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/upload", request.getPath());
        assertArrayEquals(batch, request.getBody().readByteArray());
    }

    @Test
    public void aServerThatIsDownGivesNoResponse() throws Exception {
        String url = server.url("/upload").toString();
        server.shutdown();

        assertNull(HttpClient.getInstance().post(url, new byte[] {1, 2, 3}));
    }

    /** The batch body as the queue makes it: gzip of the JSON text. */
    private static final class Gzip {
        static byte[] gzip(String text) throws Exception {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try (java.util.zip.GZIPOutputStream gz = new java.util.zip.GZIPOutputStream(out)) {
                gz.write(text.getBytes("UTF-8"));
            }
            return out.toByteArray();
        }
    }
}
