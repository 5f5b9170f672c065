package app.session.log

import android.os.Handler
import android.os.Looper
import ads.nativead.cache.Record
import app.imageloader.resource.Callback2
import com.natives.codec.strings.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tracks lifecycle stages with one-shot flags and applies stage changes on the main thread.
 */
abstract class StateDispatcher : TimerBase() {
    
    /**
     * Last stage applied, starting at IDLE; it changes only through setState, so a stage dropped
     * by dispatchStage leaves it as it was.
     */
    var state = Record.IDLE
        private set

    companion object {
        @JvmField
        val decodedText = NativeStringDecoder.decodeString(byteArrayOf(), 203)
    }

    /**
     * Bound to the main looper, so runOnMainThread can post work there from any other thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Captured once when the instance is built; elapsedMillis subtracts it from the current
     * wall-clock time.
     */
    private val startTimeMillis = System.currentTimeMillis()

    // Lifecycle states
    private val _isLoading = AtomicBoolean(false)
    /**
     * Each flag flips to true at most once and is never reset, which is what makes most stages
     * one-shot.
     */
    private val _isReady = AtomicBoolean(false)
    private val _hasError = AtomicBoolean(false)
    private val _isPaused = AtomicBoolean(false)
    private var _isStopped = AtomicBoolean(false)
    private var _isCancelled = AtomicBoolean(false)
    private var _isCompleted = AtomicBoolean(false)
    private var _isDestroyed = AtomicBoolean(false)
    private var _isResumed = AtomicBoolean(false)

    /**
     * Base version stores the stage and ignores message; calling it directly bypasses the one-shot
     * flags.
     */
    open fun setState(state: Record, message: String = "") {
        this.state = state
    }

    /**
     * Applies a stage change on the main thread; most stages are applied only the first time.
     */
    fun dispatchStage(stage: Record, message: String = "") {
        // The callback's argument is unused; from the main thread the stage is applied before
        // dispatchStage returns, otherwise it is applied later when the posted runnable runs.
        runOnMainThread(Callback2 { success ->
            when (stage) {
                Record.LOADING -> {
                    // Only the first LOADING applies: for LOADING, READY, LOADING the state ends
                    // as READY because the second LOADING is dropped.
                    if (_isLoading.compareAndSet(false, true)) {
                        setState(stage, message)
                    }
                }
                Record.READY -> {
                    if (_isReady.compareAndSet(false, true)) {
                        setState(stage, message)
                    }
                }
                // ERROR and FAILED share one flag, so after ERROR a later FAILED is dropped, and
                // the reverse.
                Record.ERROR, Record.FAILED -> {
                    if (_hasError.compareAndSet(false, true)) {
                        setState(stage, message)
                    }
                }
                Record.PAUSED -> {
                    if (_isPaused.compareAndSet(false, true)) {
                        setState(stage, message)
                    }
                }
                // STOPPED and HALTED likewise share one flag, so only the first of either applies.
                Record.STOPPED, Record.HALTED -> {
                    if (_isStopped.compareAndSet(false, true)) {
                        setState(stage, message)
                    }
                }
                // COMPLETED is not guarded, so each dispatch reapplies it even if it was already
                // the state.
                Record.COMPLETED -> {
                    _isCompleted.set(true)
                    setState(stage, message)
                }
                Record.CANCELLED -> {
                    if (_isCancelled.compareAndSet(false, true)) {
                        setState(stage, message)
                    }
                }
                Record.DESTROYED -> {
                    if (_isDestroyed.compareAndSet(false, true)) {
                        setState(stage, message)
                    }
                }
                // Flags are independent: RESUMED still applies once after PAUSED, and READY can
                // follow DESTROYED.
                Record.RESUMED -> {
                    if (_isResumed.compareAndSet(false, true)) {
                        setState(stage, message)
                    }
                }
                else -> { /* ignore unknown stages */ }
            }
        })
    }

    // ═══════════════════════════════════════════════════════════════
    // State Queries
    // ═══════════════════════════════════════════════════════════════

    val isReady: Boolean get() = _isReady.get()
    /**
     * Queries read the flags rather than state, so after PAUSED then RESUMED both isPaused and
     * isResumed are true.
     */
    val hasError: Boolean get() = _hasError.get()
    val isPaused: Boolean get() = _isPaused.get()
    val isStopped: Boolean get() = _isStopped.get()
    val isCancelled: Boolean get() = _isCancelled.get()
    val isCompleted: Boolean get() = _isCompleted.get()
    val isDestroyed: Boolean get() = _isDestroyed.get()
    val isResumed: Boolean get() = _isResumed.get()

    /** Returns elapsed time in milliseconds since creation */
    val elapsedMillis: Long get() = System.currentTimeMillis() - startTimeMillis

    // ═══════════════════════════════════════════════════════════════
    // Utility
    // ═══════════════════════════════════════════════════════════════


    /**
     * Run on main thread with callback
     */
    fun runOnMainThread(callback: Callback2<Boolean>) {
        // On the main thread the callback runs synchronously, so the caller sees the new state
        // right away.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.accept(true)
        } else {
            // Posted runnables run in the order they were posted, so stages dispatched from one
            // background thread apply in that order.
            mainHandler.post(CallbackRunnable(callback))
        }
    }

    private class CallbackRunnable(private val callback: Callback2<Boolean>) : Runnable {
        override fun run() {
            // Always passes true, matching the synchronous branch.
            callback.accept(true)
        }
    }
}
