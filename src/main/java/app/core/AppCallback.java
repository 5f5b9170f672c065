/*
 * Declares a callback type that is an RxJava BiConsumer taking a String and an Integer, and
 * carries shared constants. The four interface keys are computed once, when the interface
 * initialises, by calls to two string decoders with differing integer arguments. The nested holder
 * repeats the key and level names with its own decoder calls and arguments, so its KEY_ values
 * need not equal the interface ones.
 */
package app.core;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import io.reactivex.rxjava3.functions.BiConsumer;

public interface AppCallback extends BiConsumer<String, Integer> {
    /**
     * Points at the holder singleton, so implementers can reach its constants through the
     * interface.
     */
    AppCallback.AppCallbackConstants DEFAULT_TARGET = AppCallbackConstants.INSTANCE;

    String KEY_ONE = StringDecodeKt.decodeString(new byte[]{}, 252);

    String KEY_TWO = NativeStringDecoder.decodeString(new byte[]{}, 155);

    String KEY_THREE = StringDecodeKt.decodeString(new byte[]{}, 3);

    String KEY_FOUR = StringDecodeKt.decodeString(new byte[]{}, 54);

    /**
     * These level ints have the same values as LEVEL_INFO and LEVEL_WARN in the nested holder.
     */
    int LEVEL_INFO = 1;

    int LEVEL_WARN = 2;

    final class AppCallbackConstants {
        public static final AppCallbackConstants INSTANCE = new AppCallbackConstants();

        public static final String KEY_ONE = NativeStringDecoder.decodeString(new byte[]{}, 28);

        public static final String KEY_TWO = StringDecodeKt.decodeString(new byte[]{}, 152);

        public static final String KEY_THREE = StringDecodeKt.decodeString(new byte[]{}, 126);

        public static final String KEY_FOUR = NativeStringDecoder.decodeString(new byte[]{}, 216);
        public static final int LEVEL_INFO = 1;
        public static final int LEVEL_WARN = 2;

        private AppCallbackConstants() {
        }
    }
}
