package com.kwad.components.core.dfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.components.ExtraInfoComponent;
import com.kwad.sdk.core.crypto.RequestEncryptor;
import com.kwad.sdk.utils.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device id component that KsAdSDK.init registers (EgidComponent): a valid egid is kept and hides the
 * did until it expires; the component makes the SDK's request crypto (RequestEncryptor, whose charset and key are
 * hidden strings here, so it is not run).
 */
@RunWith(RobolectricTestRunner.class)
public class EgidComponentTest {

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void aValidEgidHidesTheDidUntilItExpires() {
        KsAdSDK.init(ApplicationProvider.getApplicationContext(), new SdkConfig.Builder().appId("1").build());
        ExtraInfoComponent component = ComponentProvider.get(ExtraInfoComponent.class);
        assertTrue(component instanceof EgidComponent);
        // the did as the fingerprint SDK's answer stores it
        PreferenceStore.saveDid(ApplicationProvider.getApplicationContext(), "did-1");
        assertEquals("did-1", component.getDeviceId());

        component.setEgid("egid-1");
        component.saveTimestamp(System.currentTimeMillis() + 3_600_000L);
        assertEquals("", component.getDeviceId());
        // stored: a component started later reads the same valid egid
        EgidComponent later = new EgidComponent();
        later.init(ApplicationProvider.getApplicationContext());
        assertEquals("", later.getDeviceId());

        component.saveTimestamp(System.currentTimeMillis() - 1000L);
        assertEquals("did-1", component.getDeviceId());
        assertTrue(component.createStore() instanceof RequestEncryptor);
    }
}
