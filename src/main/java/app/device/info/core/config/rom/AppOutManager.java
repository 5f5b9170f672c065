/*
 * Reports the ROM name and version as the raw values of two system properties, each read on every
 * call with no fallback or trimming.
 */
package app.device.info.core.config.rom;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.assets.config.DeviceInfo;

public class AppOutManager extends RomInfo {
    @Override
    public String getRomName() {
        return DeviceInfo.getSystemProperty(NativeStringDecoder.decodeString(new byte[]{}, 161));
    }

    @Override
    public String getRomVersion() {
        return DeviceInfo.getSystemProperty(StringDecodeKt.decodeString(new byte[]{}, 75));
    }
}
