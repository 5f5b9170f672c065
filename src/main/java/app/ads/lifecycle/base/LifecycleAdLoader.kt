/*
 * An abstract loader that ties an ad's load state to an Android lifecycle owner. attach resets the
 * loader, hands the config to the dispatcher and registers the loader as an observer; with no
 * lifecycle available it calls onResume directly. ON_CREATE calls doStart when shouldStart holds,
 * ON_RESUME calls start when isReady holds, and ON_DESTROY routes DESTROYED through handleState
 * once. start calls initialize only while the closed and initialized flags are both clear, and
 * handleState sends certain states to close or back into start. close sets closed, unregisters the
 * observer and releases the dispatcher; reset clears both flags so attach can run again.
 */
package app.ads.lifecycle.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ads.nativead.cache.OverlayAttacher
import ads.nativead.cache.Record
import app.ads.session.BaseAdSession
import app.ads.sdk.core.config.attach.Attachable
import app.ui.target.AdConfig
import app.ads.config.DefaultStore
import app.imageloader.log.LogUtils.TaggedLogger
import app.codec.strings.decoder.decodeString
import app.codec.text.builder.decodeAndAppend
import com.natives.codec.strings.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class LifecycleAdLoader(
    private val lifecycleOwner: LifecycleOwner?
) : Attachable, LifecycleObserver {

    companion object {
        @JvmField
        val TAG: String = decodeString(byteArrayOf(), 172)
    }

    var state: Record = Record.IDLE
    var dispatcher: OverlayAttacher = OverlayAttacher()
    /**
     * Set only from the result of initialize, so it becomes true only after a successful call and
     * then makes later start calls return early.
     */
    val initialized = AtomicBoolean(false)

    /**
     * Set by close and onDestroy and cleared only by reset; while it is true, start does nothing.
     */
    private var closed = AtomicBoolean(false)

    /**
     * The constructor owner wins; otherwise the owner comes from the dispatcher, which depends on
     * the host given in attach.
     */
    val owner: LifecycleOwner?
        get() = lifecycleOwner ?: dispatcher.getLifecycleOwner()

    abstract val session: BaseAdSession

    abstract fun initialize(): Boolean

    abstract fun doStart()

    open fun start() {
        TaggedLogger.log(
            DefaultStore.instance, decodeString(byteArrayOf(), 246),
            NativeStringDecoder.decode(byteArrayOf(), 26)
        )
        if (closed.get()) {
            TaggedLogger.log(
                DefaultStore.instance,
                NativeStringDecoder.decode(byteArrayOf(), 52),
                NativeStringDecoder.decode(byteArrayOf(), 142)
            )
            return
        }
        if (initialized.get()) {
            TaggedLogger.log(
                DefaultStore.instance, decodeString(byteArrayOf(), 71),
                decodeString(byteArrayOf(), 203)
            )
            return
        }
        val owner = owner
        val lifecycle = owner?.lifecycle
        // With no lifecycle at all, start goes on to initialize; with one, it proceeds only in
        // RESUMED.
        if (lifecycle != null && lifecycle.currentState != Lifecycle.State.RESUMED) {

            TaggedLogger.log(
                DefaultStore.instance,
                decodeString(byteArrayOf(), 53),
                NativeStringDecoder.decode(byteArrayOf(), 98) + lifecycle.currentState + "]"
            )
            return
        }
        try {
            val success: Boolean = initialize()
            // A false result leaves the flag clear, so a later start tries initialize again.
            initialized.set(success)

            TaggedLogger.log(
                DefaultStore.instance, decodeString(byteArrayOf(), 141),
                decodeString(byteArrayOf(), 140) + success + "]"
            )

        } catch (e: Exception) {
            e.printStackTrace()
            // ERROR goes through handleState, which closes the loader only if ERROR's ordinal is
            // one of 8 to 11.
            handleState(Record.ERROR, e.message.orEmpty())

            TaggedLogger.log(
                DefaultStore.instance,
                decodeString(byteArrayOf(), 231),
                NativeStringDecoder.decode(byteArrayOf(), 164) + e.message
            )
        }
    }

    open fun reset() {
        closed.set(false)
        dispatcher.release()
        initialized.set(false)
    }

    fun isReady(): Boolean {
        val roomState = state.isAtLeast(Record.LOADED)
        // Despite its name, this checks that the session's adState is non-null; ready also needs
        // state at or after LOADED.
        val hasOwner = session.adState != null

        val ready = roomState && hasOwner
        TaggedLogger.log(
            DefaultStore.instance, decodeString(byteArrayOf(), 53),
            decodeAndAppend(
                byteArrayOf(),
                198,
                StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 25)).append(this.state),
                hasOwner
            )
        )
        return ready
    }

    fun shouldStart(): Boolean {
        // states are matched by their declaration order
        val view = when (state.ordinal) {
            // Example: with state at ordinal 4 and a null session adState this returns true, but
            // with a non-null adState it returns false.
            0, 4, 9, 10, 11 -> true
            else -> false
        }
        val sessionReady = session.adState == null

        TaggedLogger.log(
            DefaultStore.instance, decodeString(byteArrayOf(), 177),
            decodeString(byteArrayOf(), 229) + state +
                    NativeStringDecoder.decode(byteArrayOf(), 26) + sessionReady
        )
        return view && sessionReady
    }

    open fun handleState(newState: Record, error: String = "") {
        // The state is stored before dispatch, so close and start see the new value; ordinal 3
        // re-enters start, which still obeys both flags.
        state = newState
        // states are matched by their declaration order
        when (newState.ordinal) {
            8, 9, 10, 11 -> {
                close()
            }

            3 -> {
                start()
            }

            else -> {}
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        TaggedLogger.log(
            DefaultStore.instance, decodeString(byteArrayOf(), 207),
            NativeStringDecoder.decode(byteArrayOf(), 188) + shouldStart()
        )
        if (shouldStart()) {
            doStart()
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        TaggedLogger.log(
            DefaultStore.instance, decodeString(byteArrayOf(), 77),
            decodeString(byteArrayOf(), 16) + state
        )
        // compareAndSet lets DESTROYED be handled only if the loader was not already closed,
        // either by close or by an earlier onDestroy.
        if (closed.compareAndSet(false, true)) {
            handleState(Record.DESTROYED)
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val ready = isReady()
        TaggedLogger.log(
            DefaultStore.instance,
            NativeStringDecoder.decode(byteArrayOf(), 192),
            decodeAndAppend(byteArrayOf(), 236, StringBuilder(), ready)
        )
        if (ready) {
            start()
        }
    }

    override fun close() {
        TaggedLogger.log(
            DefaultStore.instance,
            NativeStringDecoder.decode(byteArrayOf(), 168),
            NativeStringDecoder.decode(byteArrayOf(), 125)
        )
        closed.set(true)
        owner?.lifecycle?.removeObserver(this)
        dispatcher.release()
    }

    override fun attach(config: AdConfig): Boolean {
        // Clearing the flags and releasing the old dispatcher host first lets a previously closed
        // loader be attached again.
        reset()
        config.setToken(toString())
        dispatcher.setHost(config)
        // Removing before adding keeps the loader from being registered twice when attach is
        // called repeatedly.
        owner?.lifecycle?.apply {
            removeObserver(this@LifecycleAdLoader)
            addObserver(this@LifecycleAdLoader)
        } ?: run {
            // Without a lifecycle no events arrive, so readiness is checked once right away.
            onResume()
        }
        return true
    }
}
