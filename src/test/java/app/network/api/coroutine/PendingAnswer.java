package app.network.api.coroutine;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Field;

/**
 * For tests: SessionRepository is one per JVM. An answer that an earlier test's start posted to the main
 * looper, which was cleared before it ran, stays pending in its LiveData and holds back every later post.
 */
public final class PendingAnswer {
    private PendingAnswer() {
    }

    public static void clear() throws Exception {
        Field pending = LiveData.class.getDeclaredField("mPendingData");
        Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        pending.setAccessible(true);
        notSet.setAccessible(true);
        pending.set(SessionRepository.getInstance().getAdCache(), notSet.get(null));
    }
}
