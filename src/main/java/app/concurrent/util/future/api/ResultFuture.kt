package app.concurrent.util.future.api

import com.google.common.util.concurrent.ListenableFuture

/** A result that arrives later (WorkManager's work lists): Guava's ListenableFuture, under the name its callers use. */
typealias ResultFuture<V> = ListenableFuture<V>
