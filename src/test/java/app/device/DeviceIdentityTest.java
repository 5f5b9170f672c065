package app.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.settings.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's device id: after a first empty try it is derived from the device's own ids and kept in the MMKV store. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mmkv", shadows = ShadowMMKV.class)
public class DeviceIdentityTest {

    @org.junit.Before
    public void emptyStore() {
        ShadowMMKV.reset();
    }

    @Test
    public void withoutAnIdTheSecondTryDerivesOneFromTheDevice() {
        DeviceIdentity identity = new DeviceIdentity();
        identity.updateId("", true);
        assertTrue(identity.getUuid().isEmpty());

        identity.updateId("", true);
        // (the hidden store keys all read as "" here, so the id and its source share one entry)
        assertFalse(identity.getUuid().isEmpty());
        assertFalse(new DeviceIdentity().getUuid().isEmpty());
    }
}
