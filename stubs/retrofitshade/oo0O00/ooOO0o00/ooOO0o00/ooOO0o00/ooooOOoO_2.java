/*
 * Stands for the app's shrunk copy of Retrofit's RxJava3 call adapter factory (an outside library
 * under an obfuscated package, not in this tree): hands on to retrofit2.adapter.rxjava3.
 */
package oo0O00.ooOO0o00.ooOO0o00.ooOO0o00;

import io.reactivex.rxjava3.core.Scheduler;
import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class ooooOOoO_2 {
    private ooooOOoO_2() {
    }

    /** A call adapter factory whose calls subscribe on the given scheduler. */
    public static CallAdapter.Factory oO00OO00(Scheduler scheduler) {
        return RxJava3CallAdapterFactory.createWithScheduler(scheduler);
    }
}
