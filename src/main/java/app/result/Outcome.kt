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

        fun <T> ok(data: T): Outcome<T> = Outcome(CODE_OK, decodeString(byteArrayOf(), 6) /* hidden literal, stripped as elsewhere in the tree */, data)

        fun <T> create(code: Int = CODE_UNSET, message: String? = null): Outcome<T> =
            Outcome(code, message, data = null)
    }

    override fun toString(): String = // hidden literals, stripped as elsewhere in the tree
        "${decodeString(byteArrayOf(), 6)}$code${decodeString(byteArrayOf(), 6)}$message${decodeString(byteArrayOf(), 6)}$data)"
}
