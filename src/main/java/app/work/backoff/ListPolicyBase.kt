/*
 * Fixes priority at 1 and isEnabled to true for WorkPolicy subclasses, which supply the tag, the
 * delay and the work.
 */
package app.work.backoff

import app.codec.strings.decodeString

abstract class ListPolicyBase : WorkPolicy {

    companion object {
        @JvmField
        val TAG: String = decodeString(byteArrayOf(), 109)
    }

    override fun priority(flag: Boolean): Int = 1
    override val isEnabled: Boolean
        get() = true

    abstract override val tag: String
    abstract override fun getDelayMillis(attemptCount: Int): Long
    abstract override suspend fun runWork(): Boolean

    override fun onResult(success: Boolean) {
        // 可被子类覆写
    }

    /**
     * For size 3, index -1 reads element 0 and index 5 reads element 2, but an empty list still
     * throws.
     */
    fun <T> List<T>.getClampedElement(index: Int): T {
        val safeIndex = when {
            index < 0 -> 0
            index >= size -> lastIndex
            else -> index
        }
        return this[safeIndex]
    }

}
