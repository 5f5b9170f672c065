package com.bytedance.sdk.openadsdk.core.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings.SettingsApi;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The vendor refresh that the splash presenter starts (VendorConfig.applyConfig): on a device whose
 * maker the settings name, the refresh task loads the maker's service; none is present here, so the
 * state "not loaded" (0) is recorded, which counts as enabled. The settings' list keys are hidden
 * strings and read "" here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VendorConfigTest {
    private final SettingsApi before = SdkContext.getSettings();

    @After
    public void tearDown() {
        SdkContext.setSettings(before);
    }

    @Test
    public void aNamedMakersDeviceRecordsTheRefreshResult() throws Exception {
        SdkContext.setContext(org.robolectric.RuntimeEnvironment.getApplication());
        final JSONObject vendor = new JSONObject().put("", new JSONArray().put(Build.MANUFACTURER));
        SdkContext.setSettings(new SettingsApi() {
            @Override
            public JSONObject getVendorConfig() {
                return vendor;
            }
        });
        VendorConfig config = VendorConfig.getInstance();

        config.applyConfig();

        long deadline = System.currentTimeMillis() + 5000;
        while (!config.isEnabled() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(config.isEnabled());
        assertEquals(0, config.resolveState());
    }
}
