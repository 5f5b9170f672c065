package com.kwad.sdk.core.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.core.config.item.k;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A registered config item takes the remote config's value, which is kept and read back. */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void aConfigValueIsTakenStoredAndReadBack() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        KsAdSDK.init(context, new SdkConfig.Builder().appId("1").build());
        k item = new k("banner_ad_num", 1);

        ConfigManager.loadFromJson(new JSONObject("{\"banner_ad_num\":3,\"other\":7}"));
        assertEquals(3, (int) item.getValue());

        ConfigManager.saveAll(context);
        item.setValue(1);
        ConfigManager.loadAll(context);

        assertEquals(3, (int) item.getValue());
    }

    @Test
    public void theItemTableRegistersNoItemUnderAHiddenKey() {
        // the table's keys are hidden strings (read as "" here), and an item without a key is not kept
        c.init();

        assertEquals(false, ConfigManager.itemsByKey.containsKey(""));
    }
}
