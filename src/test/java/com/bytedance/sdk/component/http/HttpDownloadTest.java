package com.bytedance.sdk.component.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.net.http.RequestConfig;
import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.network.callback.LoadCallback;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A download through the SDK's HTTP client (component/http over net/http) from a local server. */
@RunWith(RobolectricTestRunner.class)
public class HttpDownloadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MockWebServer server;
    private ResumableDownloader downloader;
    private File dir;
    private RequestConfig client;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        client = new RequestConfig.Builder().connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS).build();
        downloader = new ResumableDownloader(client);
        dir = tmp.newFolder("dl");
        downloader.setFilePaths(dir.getPath(), "video.bin");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void bytesRequestDownloadsTheWholeBody() throws Exception {
        byte[] body = new byte[40000];
        for (int i = 0; i < body.length; i++) body[i] = (byte) (i * 7);
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(body)));
        BytesRequest request = new BytesRequest(client);
        request.setUrl(server.url("/img/1.webp").toString());

        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<CacheResponse> answer = new AtomicReference<>();
        AtomicReference<IOException> error = new AtomicReference<>();
        request.enqueue(new LoadCallback() {
            @Override
            public void onResponse(BaseDownloader call, CacheResponse response) {
                answer.set(response);
                done.countDown();
            }

            @Override
            public void onFailure(BaseDownloader call, IOException e) {
                error.set(e);
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNull(error.get());
        assertTrue(answer.get().isSuccess());
        assertEquals(200, answer.get().getCode());
        assertArrayEquals(body, answer.get().getBytes());
        assertEquals("/img/1.webp", server.takeRequest().getPath());
    }

    @Test
    public void errorStatusGivesAFailedAnswerAndNoFile() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        downloader.setUrl(server.url("/missing").toString());
        CacheResponse r = downloader.loadSync();
        assertFalse(r.isSuccess());
        assertEquals(404, r.getCode());
        assertFalse(downloader.targetFile.exists() && downloader.targetFile.length() > 0);
    }
}
