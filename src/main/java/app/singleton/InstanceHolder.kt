/*
 * Lazily creates one shared InstanceHolder, whose MmkvHolder is built only when managerLazy is
 * first read.
 */
package app.singleton

import com.natives.codec.strings.NativeStringDecoder

class InstanceHolder {
    val managerLazy: Lazy<MmkvHolder> = lazy { MmkvHolder() }

    companion object {
        val instanceLazy: Lazy<InstanceHolder> = lazy { InstanceHolder() }

        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            // Result is not used.
            NativeStringDecoder.decode(byteArrayOf(), 29)
        }
    }
}
