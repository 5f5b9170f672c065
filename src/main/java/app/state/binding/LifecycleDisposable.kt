/*
 * Binds RxJava streams to an Android lifecycle, so that they stop when the owner is destroyed. A
 * lifecycle observer sets an atomic flag and a data-binding ObservableBoolean on ON_DESTROY and
 * clears them on ON_CREATE. BooleanObservable turns that boolean becoming true into one emission
 * of true followed by completion. TakeUntilTransformer uses that emission as the stop signal for
 * each Rx type.
 */
package app.state.binding

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.codec.strings.decodeString
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import app.lifecycle.observer.LifecycleEventListener
import app.lifecycle.observer.LifecycleObserverWrapper
import org.reactivestreams.Publisher

/**
 * 同生命周期绑定
 *
 * RxJava异步线程必须与生命周期绑定
 */
class LifecycleDisposable : Disposable {
    /**
     * Mirrors disposed so that property callbacks hear each change; disposed alone answers
     * isDisposed().
     */
    private val disposedObservable = ObservableBoolean(false)
    private val disposed = AtomicBoolean(false)

    constructor(owner: LifecycleOwner) {
        bindLifecycle(owner)
    }

    /**
     * Without an owner, the flag changes only through manual dispose() and resume() calls.
     */
    constructor()

    /** 建立生命周期绑定 */
    private fun bindLifecycle(owner: LifecycleOwner) {
        addLifecycleObserver(owner.lifecycle)
    }

    /** 为外界生命周期添加观察回调 */
    private fun addLifecycleObserver(lifecycle: Lifecycle) {
        // Each constructor with an owner registers exactly one such observer.
        val observer = LifecycleDisposeObserver()
        lifecycle.addObserver(LifecycleObserverWrapper(observer))
    }

    /**
     * Implementation of the [Disposable.dispose] method.
     *
     * This method may be called multiple times.
     */
    override fun dispose() {
        // compareAndSet lets only the first of repeated or concurrent calls raise the property
        // change; later calls do nothing.
        if (disposed.compareAndSet(false, true)) {
            disposedObservable.set(true)
        }
    }

    /**
     * @return `true` if this resource has been disposed.
     */
    override fun isDisposed(): Boolean {
        return disposed.get()
    }

    /**
     * 此函数允许重新开始新的监听事件
     */
    fun resume() {
        // Streams already stopped by an earlier dispose() are not restarted; only new
        // subscriptions wait for the next dispose().
        if (disposed.compareAndSet(true, false)) {
            disposedObservable.set(false)
        }
    }

    /**
     * This method returns a [ObservableTransformer] that applies [Observable.takeUntil]. The
     * transformer terminates immediately after the Activity enters the ON_DESTROY state.
     *
     *
     * The transformer terminates after a non-error ON_DESTROY lifecycle event.
     */
    fun <T : Any> asTransformer(): TakeUntilTransformer<T> {
        // Each call wraps a fresh BooleanObservable, which does not override equals, so
        // transformers from separate calls compare unequal.
        return TakeUntilTransformer(BooleanObservable(disposedObservable))
    }

    /** 销毁观察者 */
    inner class LifecycleDisposeObserver : LifecycleEventListener {
        // 这是一个生命周期查看器
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // ON_CREATE clears a previous disposal and ON_DESTROY sets it; every other event
            // leaves the flag unchanged.
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    if (isDisposed()) {
                        resume()
                    }
                }
                Lifecycle.Event.ON_DESTROY -> {
                    if (!isDisposed()) {
                        dispose()
                    }
                }
                else -> {
                    // IGNORE
                }
            }
        }
    }

    /** 布尔监听结果 */
    class BooleanObservable(private val observable: ObservableBoolean): Observable<Boolean>() {
        override fun subscribeActual(observer: Observer<in Boolean>) {
            val disposable = BooleanObservableDisposable(observer)
            // onSubscribe must come before run(), because run() may emit at once and Rx requires
            // onSubscribe first.
            observer.onSubscribe(disposable)
            disposable.run()
        }

        inner class BooleanObservableDisposable(val observer: Observer<in Boolean>): MainThreadDisposable(), Runnable {

            /**
             * On the first change to true, the callback removes itself, then emits true and
             * completes, so each subscriber gets at most one item; changes to false are ignored.
             */
            private val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    val bool = sender as? ObservableBoolean ?: return
                    if (bool.get()) {
                        this@BooleanObservable.observable.removeOnPropertyChangedCallback(this)
                        // Avoids signalling a downstream that has already disposed between the
                        // change and this callback.
                        if (!isDisposed) {
                            observer.onNext(true)
                            observer.onComplete()
                        }
                    }

                }
            }

            /**
             * MainThreadDisposable runs this on the main thread; it detaches the callback if the
             * subscriber leaves before any true.
             */
            override fun onDispose() {
                this@BooleanObservable.observable.removeOnPropertyChangedCallback(callback)
            }

            override fun run() {
                observable.addOnPropertyChangedCallback(callback)

                // Example: if dispose() ran before subscribing, the value is already true, so the
                // subscriber gets true and completes at once; the property id is never read.
                if (observable.get()) {
                    callback.onPropertyChanged(observable, 0)
                }
            }

        }

    }


    class TakeUntilTransformer<T : Any>(private val source: Observable<*>): ObservableTransformer<T, T>
            , FlowableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer{

        override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream.takeUntil(source)

        /**
         * LATEST keeps only the newest stop signal under backpressure, which suffices for a single
         * item.
         */
        override fun apply(upstream: Flowable<T>): Publisher<T> = upstream.takeUntil(source.toFlowable(BackpressureStrategy.LATEST))

        /**
         * When the signal arrives, the Single fails with CancellationException rather than
         * completing.
         */
        override fun apply(upstream: Single<T>): SingleSource<T> = upstream.takeUntil(source.firstOrError())

        /**
         * When the signal arrives, the Maybe completes without a value.
         */
        override fun apply(upstream: Maybe<T>): MaybeSource<T> = upstream.takeUntil(source.firstElement())

        /**
         * ambArray relays whichever source signals first: if the stop signal comes first, the
         * result fails with CancellationException; otherwise upstream's own result wins.
         */
        override fun apply(upstream: Completable): CompletableSource = Completable.ambArray(upstream, source.flatMapCompletable {
            Completable.error(CancellationException())
        })

        /**
         * Two transformers are equal when they wait on the same signal source.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as TakeUntilTransformer<*>

            return source == other.source
        }

        override fun hashCode(): Int = source.hashCode()

        override fun toString(): String = decodeString(byteArrayOf(), 25) + source + "}"
    }
}
