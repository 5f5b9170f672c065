package app.timer.worker

import app.crypto.aes.AppContext
import app.settings.optout.OptOutManager
import app.work.backoff.ListPolicyBase
import com.natives.codec.strings.NativeStringDecoder

/** Runs once after a config answer (OptOutManager schedules it): reads the opt-in state back. */
class ReminderWorker : ListPolicyBase() {
    override val tag: String get() = NativeStringDecoder.decode(byteArrayOf(), 117)

    override suspend fun runWork(): Boolean =
        OptOutManager.getInstance().isOptedIn(AppContext.instance.getApplication())

    override fun getDelayMillis(attemptCount: Int): Long = 0L
    override val isEnabled: Boolean get() = false
}
