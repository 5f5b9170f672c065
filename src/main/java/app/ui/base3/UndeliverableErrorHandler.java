/*
 * RxJava error consumer that logs each throwable it receives, each under its own decoded message.
 * Undeliverable errors and errors from a missing onError handler are unwrapped to their cause
 * first; any other throwable is logged as is.
 */
package app.ui.base3;

import com.natives.codec.strings.NativeStringDecoder;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

import app.codec.strings.StringDecodeKt;
import app.http.log.LogManager;

public class UndeliverableErrorHandler implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        // The wrapper is dropped and only its cause is logged, even if that cause is null.
        if (throwable instanceof UndeliverableException) {
            // 不可达的Throwable（例如下游取消订阅时上游抛出Throwable导致错误）
            LogManager.logThrowable(((UndeliverableException) throwable).getCause(),
                    StringDecodeKt.decode(new byte[]{}, 125));
        } else if (throwable instanceof OnErrorNotImplementedException) {
            // 上游未声明 onError 但抛出Throwable
            Throwable cause = ((OnErrorNotImplementedException) throwable).getCause();
            // Falls back to the wrapper itself when it carries no cause.
            LogManager.logThrowable(cause != null ? cause : throwable,
                    StringDecodeKt.decode(new byte[]{}, 164));
        } else {
            // Any other type is logged unchanged under a third message.
            LogManager.logThrowable(throwable, NativeStringDecoder.decode(new byte[]{}, 145));
        }
    }

}
