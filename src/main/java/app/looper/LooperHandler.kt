package app.looper

import android.os.Handler
import android.os.HandlerThread
import com.natives.codec.strings.NativeStringDecoder
import java.util.concurrent.locks.ReentrantReadWriteLock

class LooperHandler private constructor() {
    val cache = HashMap<Any, Any>(16)
    val lock = ReentrantReadWriteLock()
    private val threadLazy = lazy {
        HandlerThread(
            NativeStringDecoder.decode(byteArrayOf(), 61),
        ).apply(HandlerThread::start)
    }

    init {
        // Starts the background thread and waits for its looper; the handler itself is not kept.
        Handler(threadLazy.value.looper)
    }

    companion object {
        val instance: LooperHandler by lazy { LooperHandler() }
    }
}
