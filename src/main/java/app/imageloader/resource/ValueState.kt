package app.imageloader.resource

import app.codec.strings.StringDecodeKt
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder

/**
 * State holder with a status code, an optional message and an optional payload.
 */
data class ValueState<T>(
    var state: Int,
    var message: String? = null,
    var payload: T? = null,
) {
    val isIdle: Boolean get() = state == IDLE

    override fun toString(): String =
        CommonUtils.appendAndBuild(
            byteArrayOf(), 78,
            StringBuilder()
                .append(NativeStringDecoder.decode(byteArrayOf(), 143)).append(state)
                .append(StringDecodeKt.decode(byteArrayOf(), 70)).append(message)
                .append(NativeStringDecoder.decode(byteArrayOf(), 235)).append(payload)
        )

    companion object {
        val IDLE = 0
        val BUSY = 1

        fun <T> busy(
            state: Int = BUSY,
            message: String? = NativeStringDecoder.decode(byteArrayOf(), 181),
        ): ValueState<T> =
            ValueState(state, message)

        /** A state that is not idle (failed or pending), with its message: the names the loaders use for [busy]. */
        fun <T> create(state: Int = BUSY, message: String? = null): ValueState<T> = busy(state, message)
        fun <T> failure(state: Int = BUSY, message: String? = null): ValueState<T> = busy(state, message)
        fun <T> of(state: Int = BUSY, message: String? = null): ValueState<T> = busy(state, message)
        fun <T> success(payload: T?): ValueState<T> = withPayload(payload)

        fun <T> withPayload(payload: T?): ValueState<T> =
            ValueState(IDLE, StringDecodeKt.decode(byteArrayOf(), 112), payload)
    }
}
