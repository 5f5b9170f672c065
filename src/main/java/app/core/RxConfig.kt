/*
 * Groups behaviour flags, a Span policy and Callable providers that yield a class, a tagged logger
 * and a key only when invoked.
 */
package app.core

import com.natives.codec.strings.NativeStringDecoder
import app.codec.strings.internal.impl.decodeString
import app.http.log.LogManager
import java.util.concurrent.Callable

/**
 * By default, stateProvider returns the root logger and keyProvider decodes its string anew each
 * time call() runs.
 */
data class RxConfig(
    val eager: Boolean = false,
    val policy: Span,
    val typeProvider: Callable<Class<*>>,
    val stateProvider: Callable<LogManager.TaggedLogger> = Callable { LogManager.getRootLogger() },
    val lazy: Boolean = false,
    val retained: Boolean = false,
    val keyProvider: Callable<String> = Callable { NativeStringDecoder.decode(byteArrayOf(), 137) },
)
{
    // Puts a decoded label before each property in declaration order; the providers print through
    // their own toString and are not invoked.
    override fun toString(): String {
        return NativeStringDecoder.decode(byteArrayOf(), 236) + eager +
                decodeString(byteArrayOf(), 223) + policy +
                decodeString(byteArrayOf(), 90) + typeProvider +
                NativeStringDecoder.decode(byteArrayOf(), 15) + stateProvider +
                decodeString(byteArrayOf(), 134) + lazy +
                decodeString(byteArrayOf(), 146) + retained +
                decodeString(byteArrayOf(), 196) + keyProvider + ")"
    }

    fun noOp() {}
}
