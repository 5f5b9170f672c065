package com.bytedance.sdk.openadsdk.core.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.JsonHolder;
import com.bytedance.sdk.openadsdk.core.device2.NetClientFactory;
import com.bytedance.sdk.openadsdk.core.settings.SettingsApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The landing page's script template: the one saved for the URL the settings name is taken as the
 *  last response without a request, and the waiting task is run. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceLoaderTest {

    @Test
    public void aScriptSavedForTheSettingsUrlIsTakenWithoutARequest() throws Exception {
        SettingsApi before = SdkContext.getSettings();
        SdkContext.setContext(RuntimeEnvironment.getApplication());
        try {
            final String url = "http://127.0.0.1:9/script.js";
            // the config block's keys and the store's name are hidden strings, "" here
            final JsonHolder holder = JsonHolder.fromJson(new JSONObject().put("", new JSONObject().put("", url)));
            SdkContext.setSettings(new SettingsApi() {
                @Override
                public JsonHolder getAdConfig() {
                    return holder;
                }
            });
            NetClientFactory.newRequest("").putString(HashUtils.hash(url), "var t = '{{ad}}';");
            ResourceLoader.lastUrl = "";
            ResourceLoader.lastResponse = "";
            CountDownLatch ran = new CountDownLatch(1);
            Runnable task = ran::countDown;

            ResourceLoader.preload(new ResourceLoader.WeakRunnable(task));

            assertTrue(ran.await(10, TimeUnit.SECONDS));
            assertEquals("var t = '{{ad}}';", ResourceLoader.lastResponse);
            assertEquals(url, ResourceLoader.lastUrl);
        } finally {
            SdkContext.setSettings(before);
        }
    }
}
