/*
 * Builds the starting phase state. It takes its delay from the startup delay configuration, leaves
 * state keeping off, and watches the scheduler's state LiveData as a Flow.
 */
package app.countdown.lifecycle

import androidx.lifecycle.asFlow
import app.navigation.LegacyStartupDelayManager
import app.network.api.coroutine.SessionRepository
import com.natives.codec.strings.NativeStringDecoder

/** 初始阶段状态，延迟时长取自启动延迟配置 */
internal object InitialStateProvider : () -> LiveFlowState {
    override fun invoke(): LiveFlowState = LiveFlowState(
        phase = NativeStringDecoder.decodeString(ByteArray(0), 135),
        delayMillis = LegacyStartupDelayManager.getInstance().getDelayMillis(),
        stateKeeping = false,
        stateDetection = SessionRepository.JobScheduler.getInstance().getStateLiveData().asFlow(),
    )
}
