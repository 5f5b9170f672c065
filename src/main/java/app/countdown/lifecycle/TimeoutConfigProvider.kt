/*
 * Supplies a phase state with a fixed 5000 ms delay and no state keeping. Its completion follows
 * the bootstrap's consent LiveData.
 */
package app.countdown.lifecycle

import androidx.lifecycle.asFlow
import app.codec.strings.decodeString
import app.startup.AppBootstrap

/** 超时 5000 毫秒的阶段状态 */
internal object TimeoutConfigProvider : () -> LiveFlowState {
    override fun invoke(): LiveFlowState = LiveFlowState(
        phase = decodeString(ByteArray(0), 152),
        delayMillis = 5000L,
        stateKeeping = false,
        stateDetection = AppBootstrap.instance.consentLiveData().asFlow(),
    )
}
