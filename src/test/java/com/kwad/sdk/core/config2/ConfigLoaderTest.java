package com.kwad.sdk.core.config2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.StandInConfigService;
import com.kwad.sdk.service.api.ConfigService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** At the SDK's init its config is loaded in the background and checked against this app. */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {
    @After
    public void tearDown() {
        ServiceProvider.put(ConfigService.class, null);
        KsAdSDK.reset();
    }

    @Test
    public void aConfigThatMatchesThisAppNeedsNoRefresh() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // the config's keys are hidden strings (read as "" here): one list fills hosts, routes and app types
        StandInConfigService service = new StandInConfigService();
        service.setConfigJson("{\"\":[\"" + context.getPackageName() + "\",\"\",\"android\"]}");
        ServiceProvider.put(ConfigService.class, service);
        ConfigLoader.getLoadStarted().set(false); // (an earlier test's init may have loaded it already)
        ConfigLoader.setConfig(null);

        KsAdSDK.init(context, new SdkConfig.Builder().appId("1").build());
        long end = System.currentTimeMillis() + 5000;
        while (ConfigLoader.getConfig() == null || ConfigLoader.getShouldRefresh()) {
            if (System.currentTimeMillis() > end) {
                break;
            }
            Thread.sleep(10);
        }

        assertNotNull(ConfigLoader.getConfig());
        assertFalse(ConfigLoader.getShouldRefresh());
    }
}
