package app.message

import app.filter.item.EventType

/** The names under which the route splash reports a refused permission ask to analytics. */
object ServiceNameProvider {
    fun deniedMessage(): String = EventType.DENIED.name

    fun deniedForeverMessage(): String = EventType.DENIED_FOREVER.name
}
