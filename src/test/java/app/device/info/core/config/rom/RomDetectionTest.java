package app.device.info.core.config.rom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import app.assets.config.DeviceInfo;

/** The device's system info names the ROM picked by brand; a brand without its own detector reports itself. */
@RunWith(RobolectricTestRunner.class)
public class RomDetectionTest {

    @Test
    public void anUnlistedBrandIsReportedByTheGenericDetector() {
        ShadowBuild.setBrand("acmephone");

        RomInfo rom = RomInfo.create();
        assertTrue(rom instanceof GenericRomInfo);
        assertEquals("acmephone", rom.getRomName());
        assertTrue(DeviceInfo.getSystemInfo().startsWith("acmephone"));
    }
}
