/*
 * Supplies a fixed decoded ROM name and a version read from one property, or from a fallback key
 * when that value equals a decoded constant.
 */
package app.device.info.core.config.rom;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.assets.config.DeviceInfo;

public class ChargeManager extends RomInfo {

    @Override
    public String getRomName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 139);
    }

    @Override
    public String getRomVersion() {
        String key_version = NativeStringDecoder.decodeString(new byte[]{}, 252);
        String version = StringDecodeKt.decodeString(new byte[]{}, 74);
        version = DeviceInfo.getSystemProperty(version);
        if (TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 111), version)) {
            version = DeviceInfo.getSystemProperty(key_version);
        }
        // Drops the first character, so "V10" yields "10"; the value needs at least one character.
        return version.substring(1);
    }
}
