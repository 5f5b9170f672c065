package app.countdown.lifecycle

import kotlinx.coroutines.flow.Flow

/**
 * One phase of the start's countdown as its providers describe it: the phase's name, how long it may
 * last ([delayMillis], -1 for no limit), whether its state is kept, and the flow that tells the phase's
 * progress.
 */
internal data class LiveFlowState(
    val phase: String,
    val delayMillis: Long,
    val stateKeeping: Boolean,
    val stateDetection: Flow<Any?>,
)
