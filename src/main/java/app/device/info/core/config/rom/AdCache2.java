/*
 * Derives a ROM name and version from system properties read through DeviceInfo, for the brands
 * that RomInfo.create maps here. Each method compares one property to a decoded constant to choose
 * between two ways of building its result.
 */
package app.device.info.core.config.rom;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import app.assets.config.DeviceInfo;

public class AdCache2 extends RomInfo {
    @Override
    public String getRomName() {
        String prefix = StringDecodeKt.decodeString(new byte[]{}, 232);
        String prefix2 = StringDecodeKt.decodeString(new byte[]{}, 76);
        String key4 = StringDecodeKt.decodeString(new byte[]{}, 101);
        String emuiKey = NativeStringDecoder.decodeString(new byte[]{}, 131);
        String emui = DeviceInfo.getSystemProperty(emuiKey);
        // TextUtils.equals accepts null, so a null property value fails this match and takes the
        // else branch.
        if (TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 37), emui)) {
            prefix = prefix2;
            StringBuilder sb = CommonUtils.newBuilderFrom(prefix);
            String key3 = StringDecodeKt.decodeString(new byte[]{}, 252);
            // In this branch the result is prefix2, then the decoded separator, then the value of
            // the property named by key4.
            prefix = sb.append(key3).append(DeviceInfo.getSystemProperty(key4)).toString();
        } else {
            StringBuilder sb = CommonUtils.newBuilderFrom(prefix);
            CommonUtils.appendDecodedStringVoid(new byte[]{}, 214, sb, emui);
            prefix = sb.toString();
        }
        return prefix;
    }

    @Override
    public String getRomVersion() {
        String key_name = NativeStringDecoder.decodeString(new byte[]{}, 200);
        String key_version = NativeStringDecoder.decodeString(new byte[]{}, 127);
        String version = DeviceInfo.getSystemProperty(key_version);
        if (TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 192), version)) {
            version = DeviceInfo.getSystemProperty(key_name);
        }
        // String.replace removes every occurrence of the decoded text, not just a leading one.
        return version.replace(NativeStringDecoder.decodeString(new byte[]{}, 128), "");
    }
}
