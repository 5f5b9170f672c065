/*
 * Fallback used when no brand matches: the name is Build.BRAND as reported, and the version is one
 * system property's raw value.
 */
package app.device.info.core.config.rom;

import android.os.Build;

import com.natives.codec.strings.NativeStringDecoder;

import app.assets.config.DeviceInfo;

public class GenericRomInfo extends RomInfo {

    @Override
    public String getRomName() {
        return Build.BRAND;
    }

    @Override
    public String getRomVersion() {
        return DeviceInfo.getSystemProperty(NativeStringDecoder.decodeString(new byte[]{}, 55));
    }
}
