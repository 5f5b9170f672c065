/*
 * Interface for a source of long values looked up by int index, with one shared empty
 * implementation. getValueSource returns the holder's single EmptyValueSource, which answers 0 for
 * every index, negative ones included.
 */
package app.core;

import kotlin.jvm.JvmStatic;

public interface ValueSource {
    ValueSourceHolder HOLDER = ValueSourceHolder.INSTANCE;

    static ValueSource getValueSource() {
        return HOLDER.getEmpty();
    }

    long valueAt(int index);



    final class ValueSourceHolder {
        public static final ValueSourceHolder INSTANCE = new ValueSourceHolder();

        /**
         * Created once when the holder class initialises and returned by every getEmpty call.
         */
        private static final ValueSource EMPTY = new ValueSource.ValueSourceHolder.EmptyValueSource();

        private ValueSourceHolder() {
        }

        public final ValueSource getEmpty() {
            return EMPTY;
        }

        /**
         * Static hook with an empty body, so calling it has no effect.
         */
        @JvmStatic
        public static void noop() {
        }

        public static final class EmptyValueSource implements ValueSource {
            @Override
            public long valueAt(int i) {
                return 0L;
            }
        }
    }
}
