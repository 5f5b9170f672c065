package app.http.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The HTTP debug log of the app's API client (ApiClient adds it when debugLogging is on) against a local server. */
@RunWith(RobolectricTestRunner.class)
public class LoggingInterceptorTest {
    private MockWebServer server;
    private final List<String> lines = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private OkHttpClient client(Level level) {
        LoggingInterceptor interceptor = new LoggingInterceptor.Builder()
                .setLogBody(true)
                .setLevel(level)
                .setLogger((type, tag, message) -> lines.add(message))
                .setRequestTag("req")
                .setResponseTag("resp")
                .build();
        return new OkHttpClient.Builder().addInterceptor(interceptor).build();
    }

    @Test
    public void aJsonExchangeIsLoggedAndTheAppStillReadsTheSameJson() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":200,\"msg\":\"ok\"}"));
        Request request = new Request.Builder().url(server.url("/config"))
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"id\":7}")).build();

        Response response = client(Level.BODY).newCall(request).execute();

        JSONObject answer = new JSONObject(response.body().string());
        assertEquals(200, answer.getInt("code"));
        assertEquals("ok", answer.getString("msg"));
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).startsWith("POST " + server.url("/config")));
        assertTrue(lines.get(0).contains("\"id\": 7"));
        assertTrue(lines.get(1).contains("200 OK"));
        assertTrue(lines.get(1).contains("\"msg\": \"ok\""));
    }

    @Test
    public void atLevelNoneNothingIsLogged() throws Exception {
        server.enqueue(new MockResponse().setBody("plain"));

        Response response = client(Level.NONE).newCall(new Request.Builder().url(server.url("/ping")).build()).execute();

        assertEquals("plain", response.body().string());
        assertTrue(lines.isEmpty());
    }
}
