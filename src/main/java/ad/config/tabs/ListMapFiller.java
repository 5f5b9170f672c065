/*
 * Abstract base whose initialize writes one entry into getValues for every key from getKeys. Each
 * value is one of two decoded strings, picked by whether the key appears in the subclass's
 * getMarkedKeys list.
 */
package ad.config.tabs;

import com.natives.codec.strings.NativeStringDecoder;
import app.codec.strings.StringDecodeKt;

import java.util.List;

public abstract class ListMapFiller extends AdConfigBase {

    @Override
    public void initialize() {
        // Read once before the loop, so a subclass's getMarkedKeys runs a single time per
        // initialize.
        List<String> config2 = getMarkedKeys();
        for (String service : getKeys()) {
            String value;
            // A key listed twice in getKeys is simply written again with the same value.
            if (config2.contains(service)) {
                value = StringDecodeKt.decodeString(new byte[]{}, 235);
            } else {
                value = NativeStringDecoder.decodeString(new byte[]{33}, 194);
            }
            getValues().put(service, value);
        }
    }


    public abstract List<String> getMarkedKeys();
}
