package app.network.api.coroutine;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * For tests: SessionRepository is one per JVM. It starts a test with no config answer, as the program's
 * start does: none kept from an earlier test (observers would get it at once), and none pending (an answer
 * that an earlier test's start posted to the main looper, cleared before it ran, holds back every later post).
 */
public final class PendingAnswer {
    private PendingAnswer() {
    }

    public static void clear() throws Exception {
        LiveData<?> answers = SessionRepository.getInstance().getConfigResponse();
        Field pending = LiveData.class.getDeclaredField("mPendingData");
        Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        pending.setAccessible(true);
        notSet.setAccessible(true);
        pending.set(answers, notSet.get(null));
        Method setValue = LiveData.class.getDeclaredMethod("setValue", Object.class);
        setValue.setAccessible(true);
        setValue.invoke(answers, (Object) null);
    }
}
