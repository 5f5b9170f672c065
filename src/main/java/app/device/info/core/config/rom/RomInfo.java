/*
 * Abstract source of a ROM name and version, with a factory that maps the device brand to one of
 * five subclasses and falls back to GenericRomInfo. Callers get an instance from create and then
 * call the two getters, which each subclass fills from system properties or fixed text.
 */
package app.device.info.core.config.rom;

import android.os.Build;
import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public abstract class RomInfo {

    /**
     * Picks the implementation matching the device brand.
     */
    public static RomInfo create() {
        // The brand is lowercased with the default locale before comparison; the tests run top to
        // bottom and the first match wins.
        String brand = Build.BRAND.toLowerCase();
        if (TextUtils.equals(brand, StringDecodeKt.decodeString(new byte[]{}, 38))) {
            return new BackgroundWorker();
        } else if (TextUtils.equals(brand, StringDecodeKt.decodeString(new byte[]{}, 205)) ||
                TextUtils.equals(brand, NativeStringDecoder.decodeString(new byte[]{}, 132))) {
            return new AdCache2();
        } else if (TextUtils.equals(brand, NativeStringDecoder.decodeString(new byte[]{}, 12)) ||
                TextUtils.equals(brand, NativeStringDecoder.decodeString(new byte[]{}, 59))) {
            return new BaseFragment();
        } else if (TextUtils.equals(brand, StringDecodeKt.decodeString(new byte[]{}, 148)) ||
                TextUtils.equals(brand, StringDecodeKt.decodeString(new byte[]{}, 86)) ||
                TextUtils.equals(brand, NativeStringDecoder.decodeString(new byte[]{}, 239))) {
            return new ChargeManager();
        } else if (TextUtils.equals(brand, NativeStringDecoder.decodeString(new byte[]{}, 166))) {
            return new AppOutManager();
        }
        return new GenericRomInfo();
    }

    /**
     * Set on each instance to the concrete subclass's simple name, for example "ChargeManager".
     */
    private final String className = getClass().getSimpleName();

    public abstract String getRomName();

    public abstract String getRomVersion();
}
