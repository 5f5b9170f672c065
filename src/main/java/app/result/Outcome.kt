package app.result

import app.codec.strings.decodeString

/**
 * Result carrier holding a numeric code, an optional message and
 * optional data. Results built with [create] always have `data = null`.
 */
data class Outcome<T>(
    val code: Int,
    val message: String? = null,
    val data: T? = null,
) {
    companion object {
        /**
         * [CODE_OK] marks a successful result, [CODE_UNSET] a failed one.
         */
        const val CODE_OK = 0
        const val CODE_UNSET = -1

        fun <T> ok(data: T): Outcome<T> = Outcome(CODE_OK, decodeString(REDACTED_LITERAL_154, LIT_KEY_6), data)

        fun <T> create(code: Int = CODE_UNSET, message: String? = null): Outcome<T> =
            Outcome(code, message, data = null)
    }

    override fun toString(): String = "$REDACTED_LITERAL_487$code$REDACTED_LITERAL_688$message$REDACTED_LITERAL_758$data)"
}
