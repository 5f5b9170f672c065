package app.databinding.generated

import com.natives.codec.strings.NativeStringDecoder

import app.cache.dao.KvRecord
import app.http.log.LogManager
import app.launch.util.DialogHelper

/**
 * Logs the captured flag and forwards it to [DialogHelper.setEnabled].
 */
class ConsentCallback(val enabled: Boolean): (KvRecord) -> Unit {
	override fun invoke(record: KvRecord) {
		handleResult(record)
	}
	/** Handle the result */
	fun handleResult(result: KvRecord) {
		LogManager.logTrace(NativeStringDecoder.decodeString(byteArrayOf(), 17) + enabled)
		DialogHelper.enabled = enabled
	}
}
