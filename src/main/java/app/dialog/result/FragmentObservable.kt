/*
 * Turns showing, adding or replacing a fragment into an Observable that emits whatever results the
 * fragment reports. Each launch method makes a new ResultObservable, disposes the emitter of the
 * previous one and stores the new one as current, so emitResult and dispose act on the latest
 * launch. A subscriber gets values through ResultEmitter until it is disposed, and dispose
 * completes it first. When a fragment with the same tag already exists, the launch is skipped and
 * the caller gets defaultResult instead.
 */
package app.dialog.result

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.codec.concat.ConcatDecoder
import app.codec.strings.decodeString
import app.http.log.LogManager
import app.ui.base3.BaseFragment
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class FragmentObservable<R : Any> : Disposable, LifecycleObserver {
    private var currentObservable: ResultObservable? = null

    constructor()

    /**
     * Ties the lifetime to an owner: ON_DESTROY completes and disposes the current subscriber.
     */
    constructor(owner: LifecycleOwner) : this() {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispose()
                }
            }

        })
    }

    abstract fun defaultResult(): R

    /**
     * onComplete is sent before disposal, because emitComplete does nothing once the emitter is
     * disposed.
     */
    override fun dispose() {
        currentObservable?.emitter?.run {
            emitComplete()
            dispose()
        }
        LogManager.logDefault(decodeString(byteArrayOf(), 135).toString())
    }

    override fun isDisposed(): Boolean {
        // Reports disposed when nothing has subscribed yet, since there is then no emitter.
        return currentObservable?.emitter?.isDisposed ?: true
    }

    fun replaceWith(
        manager: FragmentManager,
        @IdRes containerId: Int,
        tag: String?,
        fragment: BaseFragment
    ): Observable<R> {
        val observable = ResultObservable()
        // Disposing without completing means the previous subscriber stops receiving values and
        // gets no onComplete.
        currentObservable?.emitter?.dispose()
        currentObservable = observable
        // A fragment already under this tag means a duplicate launch: no transaction is committed,
        // and the caller receives defaultResult through Observable.just.
        if (manager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            ConcatDecoder.appendDecoded(byteArrayOf(), 120, builder, tag)
            val message: String? = ConcatDecoder.finishDecoded(byteArrayOf(), 98, builder)
            LogManager.logDefault(message?.toString())
            emitResult(defaultResult())
            dispose()
            return Observable.just(defaultResult())
        }
        manager.beginTransaction().run {
            replace(containerId, fragment, tag)
            commit()
        }
        return observable
    }

    fun addWith(manager: FragmentManager, tag: String?, fragment: BaseFragment): Observable<R> {
        val observable = ResultObservable()
        currentObservable?.emitter?.dispose()
        currentObservable = observable
        if (manager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            ConcatDecoder.appendDecodedPart(byteArrayOf(), 188, builder, tag)
            val message: String? = ConcatDecoder.finishDecodedPart(byteArrayOf(), 130, builder)
            LogManager.logDefault(message?.toString())
            emitResult(defaultResult())
            dispose()
            return Observable.just(defaultResult())
        }
        manager.beginTransaction().run {
            // Adds the fragment without a view container.
            add(fragment, tag)
            commit()
        }
        return observable
    }

    fun showWith(
        manager: FragmentManager,
        tag: String?,
        fragment: AppCompatDialogFragment
    ): Observable<R> {
        val observable = ResultObservable()
        currentObservable?.emitter?.dispose()
        currentObservable = observable
        // Same duplicate-tag guard as the other launch methods, checked before fragment.show.
        if (manager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            ConcatDecoder.appendDecoded(byteArrayOf(), 239, builder, tag)
            val message: String? = ConcatDecoder.finishDecoded(byteArrayOf(), 62, builder)
            LogManager.logDefault(message?.toString())
            emitResult(defaultResult())
            dispose()
            return Observable.just(defaultResult())
        }
        fragment.show(manager, tag)
        return observable
    }

    fun emitResult(result: R) {
        // Does nothing until someone has subscribed to the current observable.
        currentObservable?.emitter?.emitValue(result)
    }

    inner class ResultObservable : Observable<R>() {
        var emitter: ResultEmitter? = null
        override fun subscribeActual(observer: Observer<in R>) {
            // Each subscription replaces the emitter, so only the most recent subscriber receives
            // results.
            emitter = ResultEmitter(observer)
            observer.onSubscribe(emitter!!)
        }

        inner class ResultEmitter(val observer: Observer<in R>) : MainThreadDisposable() {
            private val completed = AtomicBoolean()
            fun emitValue(result: R) {
                if (!isDisposed) {
                    observer.onNext(result)
                }
            }

            fun emitComplete() {
                // The compareAndSet flag lets onComplete fire at most once, even if dispose runs
                // again.
                if (!isDisposed && completed.compareAndSet(false, true)) {
                    observer.onComplete()
                }
            }

            override fun onDispose() {

            }
        }
    }
}
