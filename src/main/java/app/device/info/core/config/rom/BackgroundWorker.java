/*
 * Derives the ROM name from the leading number of the version, which is a property value with a
 * prefix removed.
 */
package app.device.info.core.config.rom;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import app.assets.config.DeviceInfo;

public class BackgroundWorker extends RomInfo {
    @Override
    public String getRomName() {
        int value;
        try {
            // split takes a regular expression, so the decoded separator is matched as a pattern;
            // any split or parse failure lands in the catch and returns the fallback name.
            String[] list = getRomVersion().split(StringDecodeKt.decodeString(new byte[]{}, 155));
            value = Integer.parseInt(list[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return NativeStringDecoder.decodeString(new byte[]{}, 231);
        }
        // For example, a leading piece of "6" gives the first name, and "5" or lower gives the
        // second.
        if (value > 5) {
            return NativeStringDecoder.decodeString(new byte[]{}, 124);
        }
        return StringDecodeKt.decodeString(new byte[]{}, 136);
    }

    @Override
    public String getRomVersion() {
        String key3 = StringDecodeKt.decodeString(new byte[]{}, 78);
        key3 = DeviceInfo.getSystemProperty(key3);

        String key4 = NativeStringDecoder.decodeString(new byte[]{}, 72);
        key4 = DeviceInfo.getSystemProperty(key4);

        StringBuilder _sb = CommonUtils.newBuilderFrom(key3);
        String key43 = NativeStringDecoder.decodeString(new byte[]{}, 182);
        key3 = _sb.append(key43).toString();
        return key4.replace(key3, "");
    }
}
