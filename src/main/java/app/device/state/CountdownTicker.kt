/*
 * Runs countdowns on an RxJava interval, composing each stream with a transformer from one
 * LifecycleDisposable bound to the owner. startCountdown subscribes itself and delivers remaining
 * counts on the main thread, while createTickObservable returns an unsubscribed stream of elapsed
 * counts.
 */
package app.device.state

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.state.binding.LifecycleDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownTicker(private val lifecycleOwner: LifecycleOwner) {

    /**
     * Built on first use, then reused by every stream of this ticker.
     */
    private val lazyTicker by lazy {
        LifecycleDisposable(lifecycleOwner)
    }

    private fun remainingTicks(total: Long, elapsed: Long): Long {
        return total - elapsed
    }

    private fun <T : Any> transformer(): LifecycleDisposable.TakeUntilTransformer<T> {
        return getTicker().asTransformer()
    }

    private fun getTicker(): LifecycleDisposable = lazyTicker

    fun startCountdown(
        ticks: Long,
        unit: TimeUnit,
        onTick: Consumer<Long>? = null,
        onFinished: Consumer<Long>? = null,
    ): Disposable {
        // Taking ticks + 1 values and mapping elapsed to ticks minus elapsed counts down to zero
        // inclusive: ticks = 3 yields 3, 2, 1, 0, the first at once.
        return Observable
            .interval(0L, 1L, unit)
            .take(ticks + 1)
            .map { elapsed -> remainingTicks(ticks, elapsed) }
            .compose(transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { tick ->
                    onTick?.accept(tick)
                    if (tick == 0L) {
                        // Runs after onTick, only on the final 0.
                        onFinished?.accept(tick)
                    }
                },
            )
    }

    fun createTickObservable(unit: TimeUnit, ticks: Long): Observable<Long> {
        // Counts up instead: ticks = 3 emits 0, 1, 2, with no schedulers set.
        return Observable
            .interval(0L, 1L, unit)
            .take(ticks)
            .compose(transformer())
    }
}
