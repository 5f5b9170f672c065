package com.bytedance.sdk.component.adexpress.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.component.adexpress.model.TemplateNode;
import com.bytedance.sdk.component.adexpress.template.manager.CacheManager;
import com.bytedance.sdk.component.adexpress.util.WebResourceUtils;
import com.bytedance.sdk.component.utils.HashUtils;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The template cache fetches the latest template's resources from the ad server's settings into the cache folder,
 * and the offline resource cache serves them to the web view; a resource that doesn't match its digest keeps the
 * template from being used. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TemplateCacheTest {
    private static final String BODY = "window.tpl = 1;";

    private static TemplateNode template(String version, String url, String digest) {
        TemplateNode t = new TemplateNode();
        t.setTemplateId("tpl-main");
        t.setTemplateVersion(version);
        t.setTemplateUrl(url);
        TemplateNode.TemplateResource r = new TemplateNode.TemplateResource();
        r.setName(url);
        r.setPath(digest);
        t.setResources(Collections.singletonList(r));
        return t;
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void theLatestTemplatesResourcesAreCachedAndServedOffline() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(BODY);
            }
        });
        server.start();
        try {
            final String url = server.url("/tpl/main.js").toString();
            final TemplateNode[] latest = {template("100", url, HashUtils.hashString(BODY))};
            final AtomicInteger asked = new AtomicInteger();
            final Context context = ApplicationProvider.getApplicationContext();
            CacheManager.getInstance().setProvider(new CacheManager.Provider() {
                @Override
                public Context getContext() {
                    return context;
                }

                @Override
                public Handler getHandler() {
                    return new Handler(Looper.getMainLooper());
                }

                @Override
                public TemplateNode getLatestTemplate() {
                    asked.incrementAndGet();
                    return latest[0];
                }
            });

            OfflineResourceCache.initCache();
            long end = System.currentTimeMillis() + 10000;
            while (!OfflineResourceCache.isReady() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertTrue(OfflineResourceCache.isReady());
            assertEquals("100", OfflineResourceCache.getConfig().getTemplateVersion());
            ResourceResult served = OfflineResourceCache.loadResource(url, WebResourceUtils.ResourceType.JS, null, null);
            assertEquals(2, served.getType());
            assertEquals(BODY, read(served.getResponse().getData()));

            // a newer template whose resource doesn't match its digest is dropped
            latest[0] = template("200", server.url("/tpl/other.js").toString(), "0000");
            int before = asked.get();
            while (asked.get() == before && System.currentTimeMillis() < end) {
                TemplateCache.getInstance().doLoad(false);
            }
            assertFalse(OfflineResourceCache.isReady());
            assertNull(OfflineResourceCache.getConfig());
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void thenAResourceAskedForWithNoTemplateLoadedGetsNoResponse() {
        // runs after the test above (methods in name order), which leaves no template loaded
        ResourceResult result = OfflineResourceCache.loadResource("main.js", WebResourceUtils.ResourceType.JS, null, null);
        assertNull(result.getResponse());
    }
}
