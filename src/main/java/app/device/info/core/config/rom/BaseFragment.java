/*
 * Returns a fixed decoded ROM name and reads the version from a system property, switching to a
 * second key when the first value matches a decoded constant.
 */
package app.device.info.core.config.rom;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.assets.config.DeviceInfo;

public class BaseFragment extends RomInfo {
    @Override
    public String getRomName() {
        String key_name = NativeStringDecoder.decodeString(new byte[]{}, 0);
        return key_name;
    }

    @Override
    public String getRomVersion() {
        String key_version = NativeStringDecoder.decodeString(new byte[]{}, 26);
        String version = DeviceInfo.getSystemProperty(NativeStringDecoder.decodeString(new byte[]{}, 101));
        if (TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 214), version)) {
            version = DeviceInfo.getSystemProperty(key_version);
        }
        // No trimming is applied; the value is returned exactly as the property holds it.
        return version;
    }
}
