package com.kwad.sdk.core.sysinfo;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app info the SDK sends names this app and its version; providers are made once. */
@RunWith(RobolectricTestRunner.class)
public class ProviderFactoryTest {
    @Test
    public void theSimpleProviderNamesThisApp() {
        Context context = ApplicationProvider.getApplicationContext();

        InfoProvider provider = ProviderFactory.getProvider(false, true);
        String info = provider.getInfo(context);

        assertTrue(provider instanceof AppInfoProvider);
        assertTrue(info, info.startsWith(context.getPackageName() + "/"));
        assertSame(provider, ProviderFactory.getProvider(false, false));
        assertTrue(ProviderFactory.getProvider(true, false) instanceof DeviceInfoProvider);
    }
}
