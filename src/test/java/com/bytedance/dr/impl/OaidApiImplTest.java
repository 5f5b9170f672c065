package com.bytedance.dr.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.natives.codec.strings.NativeStringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The system-settings OAID provider: the value the system keeps, or nothing when no vendor service is there. */
@RunWith(RobolectricTestRunner.class)
public class OaidApiImplTest {

    @Test
    public void noVendorServiceAndNoSystemValueGivesNoId() {
        Context context = ApplicationProvider.getApplicationContext();
        OaidApiImpl api = new OaidApiImpl();
        assertFalse(api.support(context));
        assertFalse(OaidApiImpl.isSupported(context));
        OaidApiImpl.OaidResult result = (OaidApiImpl.OaidResult) api.getOaid(context);
        assertNull(result.id);
        assertEquals(0L, result.version);
    }

    @Test
    public void systemValueIsUsedFirst() {
        Context context = ApplicationProvider.getApplicationContext();
        // the setting under the name the provider reads
        Settings.Global.putString(context.getContentResolver(), NativeStringDecoder.decodeString(new byte[]{}, 197), "oaid-1");
        OaidApiImpl.OaidResult result = (OaidApiImpl.OaidResult) new OaidApiImpl().getOaid(context);
        assertEquals("oaid-1", result.id);
        assertEquals(202003021704L, result.version);
    }
}
