/*
 * Pairs a value with its event type and a message, empty by default.
 */
package app.view.state

import app.filter.item.EventType

data class StateEvent<T>(
    val value : T,
    val state : EventType,
    val message : String = ""
)
