/*
 * Opens an MMKV store on the first read of mmkvLazy and keeps returning that same instance.
 */
package app.singleton

import com.natives.codec.strings.NativeStringDecoder
import com.tencent.mmkv.MMKV

class MmkvHolder {
    val mmkvLazy = lazy {
        // MULTI_PROCESS_MODE lets other processes of the app open this same store ID.
        MMKV.mmkvWithID(NativeStringDecoder.decode(byteArrayOf(), 180), MMKV.MULTI_PROCESS_MODE)
    }

    companion object {
        init {
            // Result is not used.
            NativeStringDecoder.decode(byteArrayOf(), 101)
        }
    }
}
