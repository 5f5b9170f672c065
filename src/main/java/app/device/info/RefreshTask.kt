/*
 * Delayed task that reruns the expiry check when its timer fires and reports success whatever the
 * check returns.
 */
package app.device.info

import app.databinding.mapper2.Logger2
import app.work.backoff.ListPolicyBase
import com.natives.codec.strings.NativeStringDecoder

/**
 * 到期时重新执行过期检查的延迟任务。
 */
class RefreshTask : ListPolicyBase() {
    override val tag: String get() = NativeStringDecoder.decode(byteArrayOf(), 252)

    override suspend fun runWork(): Boolean {
        val logger = Logger2.getLogger(NativeStringDecoder.decode(byteArrayOf(), 32))
        logger.log(NativeStringDecoder.decode(byteArrayOf(), 138))
        // 委托给 ExpiryController：内部会调度下一次到期检查。
        ExpiryController.checkExpiryAsync()
        // The verdict is neither stored nor posted to the LiveData here. The only effect beyond
        // logging is a possible follow-up schedule.
        return true
    }

    override fun getDelayMillis(attempt: Int): Long = 0L
    override val isEnabled: Boolean get() = false
}
