/*
 * Counts app launches and keeps a timestamp in `Prefs` under keys taken from `PrefKeys`, handing
 * both out as an immutable `LaunchState` snapshot. `recordLaunch` reads the snapshot through
 * `loadState`, stores the count plus one, and writes the current time only under the 3-second rule
 * that `isRecent` also applies.
 */
package app.binding.state;

import com.natives.codec.strings.NativeStringDecoder;

import app.cache.dao.Prefs;
import app.codec.strings.StringDecodeKt;
import app.prefs.keys.PrefKeys;
import app.util.helpers.CommonUtils;

public final class PromptTracker {
    public static final PromptTracker INSTANCE = new PromptTracker();
    /**
     * Both keys are resolved once, when the class loads.
     */
    private static final String KEY_LAUNCH_COUNT = PrefKeys.INSTANCE.getLaunchCountKey();
    private static final String KEY_LAST_TIME = PrefKeys.INSTANCE.getLastTimeKey();

    private PromptTracker() {
    }

    public final void recordLaunch() {
        LaunchState launchState = loadState();
        Prefs prefs = Prefs.INSTANCE;
        String key = KEY_LAUNCH_COUNT;
        prefs.putInt(key, launchState.getLaunchCount() + 1);
        // The timestamp is only refreshed when unset or still within 3 seconds of now
        if (launchState.getTime() < 3000 || Math.abs(System.currentTimeMillis() - launchState.getTime()) < 3000) {
            // For example, a stored time of 0 passes the first test, so the first launch sets the
            // time; a time stored a minute earlier fails both tests and is kept.
            prefs.putLong(KEY_LAST_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Missing values default to 0, so an empty store gives a state where `isEmpty` is true and
     * `isRecent` is true.
     */
    public final LaunchState loadState() {
        Prefs prefs = Prefs.INSTANCE;
        return new LaunchState(prefs.getInt4(KEY_LAUNCH_COUNT, 0), prefs.getLong3(KEY_LAST_TIME, 0L));
    }

    public static final class LaunchState {
        private final int launchCount;
        private final long lastTime;

        public LaunchState(int launchCount, long lastTime) {
            this.launchCount = launchCount;
            this.lastTime = lastTime;
        }

        // Copy with defaults: bits set in the mask keep this state's values
        public static LaunchState copyDefault(LaunchState launchState, int launchCount, long lastTime, int mask, Object marker) {
            // For example, mask 3 returns a copy equal to the original, and mask 0 takes both
            // arguments; `marker` is ignored.
            if ((mask & 1) != 0) {
                launchCount = launchState.launchCount;
            }
            if ((mask & 2) != 0) {
                lastTime = launchState.lastTime;
            }
            return launchState.copy(launchCount, lastTime);
        }

        public final boolean isEmpty() {
            // Zero and negative counts both count as empty.
            return this.launchCount <= 0;
        }

        public final long getTime() {
            return this.lastTime;
        }

        public final int getLaunchCount() {
            return this.launchCount;
        }

        public final boolean isMultiLaunch() {
            // True from the second recorded launch on.
            return this.launchCount > 1;
        }

        public final boolean isRecent() {
            long time = this.lastTime;
            // For example, `lastTime` 0 gives true, a time 2,999 ms ago gives true, and one 3,000
            // ms ago gives false.
            return time < 3000 || Math.abs(System.currentTimeMillis() - time) < 3000;
        }

        public final long getLastShown() {
            return this.lastTime;
        }

        public final int getLaunchCountValue() {
            return this.launchCount;
        }

        public final LaunchState copy(int launchCount, long lastTime) {
            return new LaunchState(launchCount, lastTime);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LaunchState)) {
                return false;
            }
            LaunchState launchState = (LaunchState) other;
            return this.launchCount == launchState.launchCount && this.lastTime == launchState.lastTime;
        }

        @Override
        public int hashCode() {
            // Combines both fields with the usual factor of 31, so it stays consistent with
            // `equals`.
            return (Integer.hashCode(this.launchCount) * 31) + Long.hashCode(this.lastTime);
        }

        @Override
        public String toString() {
            // Joins a decoded prefix, the count, a decoded separator and the time, and closes with
            // ')'.
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecodeKt.decodeString(new byte[]{}, 92));
            sb.append(this.launchCount);
            return CommonUtils.appendLongChar(sb.append(NativeStringDecoder.decodeString(new byte[]{}, 125)), this.lastTime, ')');
        }
    }
}
