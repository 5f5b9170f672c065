/*
 * ARouter provider for timing. awaitTime is a Kotlin suspending function seen from Java,
 * delivering a Long through the Continuation. The interface also offers running-state LiveData, a
 * range setter and listener registration.
 */
package timer;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

public interface TimerService extends IProvider {
    Object awaitTime(Continuation<? super Long> continuation);
    MutableLiveData<Boolean> getRunningState();

    void setRange(int start, int end);

    void addListener(TimeListener listener);
}
