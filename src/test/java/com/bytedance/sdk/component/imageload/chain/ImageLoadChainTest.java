package com.bytedance.sdk.component.imageload.chain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.imageload.CacheSettings;
import com.bytedance.sdk.component.imageload.ImageCallback;
import com.bytedance.sdk.component.imageload.core.ImageRequest;
import com.bytedance.sdk.component.imageload.core.ImageResult;
import com.bytedance.sdk.component.imageload.core.TaskManager;
import com.bytedance.sdk.component.imageload.net.UrlConnectionClient;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Image loads through the SDK's step chain (resolve, queue, dispatch, caches, fetch, decode, result). */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadChainTest {
    private static final byte[] PNG = {-119, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82, 0, 0, 0, 2, 0, 0, 0, 2, 8, 2, 0, 0, 0, -3, -44, -102, 115, 0, 0, 0, 17, 73, 68, 65, 84, 120, -100, 99, -8, -49, -64, -64, -16, 31, -116, -128, 24, 0, 29, -16, 3, -3, -45, -48, 125, 38, 0, 0, 0, 0, 73, 69, 78, 68, -82, 66, 96, -126};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MockWebServer server;
    private TaskManager manager;

    private static final class Answer implements ImageCallback {
        ImageResult result;
        int code;

        @Override
        public void onSuccess(ImageResult result) {
            this.result = result;
        }

        @Override
        public void onFailed(int code, String message, Throwable cause) {
            this.code = code;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        manager = new TaskManager(new UrlConnectionClient(), tmp.newFolder("img"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Answer load(String path, int type) {
        Answer answer = new Answer();
        new ImageRequest(server.url(path).toString(), type, manager, new CacheSettings(true, true, true, false), answer).run();
        return answer;
    }

    @Test
    public void bitmapIsFetchedOnceThenServedFromMemory() {
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(PNG)));
        Answer first = load("/a.png", 2);
        assertTrue(first.result.getData() instanceof Bitmap);

        Answer second = load("/a.png", 2);
        assertTrue(second.result.getData() instanceof Bitmap);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void rawBytesComeBackAsFetched() {
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(PNG)));
        Answer answer = load("/b.png", 3);
        assertArrayEquals(PNG, (byte[]) answer.result.getData());
    }

    @Test
    public void rawBytesOfABitmapWithoutBytesOnlyFail() {
        Answer answer = new Answer();
        ImageRequest request = new ImageRequest(server.url("/c.png").toString(), 3, manager, new CacheSettings(false, false, false, false), answer);
        new ResultStep<>(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), null, null, false).process(request);
        assertEquals(2000, answer.code);
        assertNull(answer.result);
    }

    @Test
    public void httpErrorReachesTheCallback() {
        server.enqueue(new MockResponse().setResponseCode(404));
        Answer answer = load("/missing.png", 2);
        assertNull(answer.result);
        assertEquals(404, answer.code);
    }
}
