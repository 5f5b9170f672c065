package ads.controller

import app.filter.item.EventType
import app.filter.item.RequestState
import app.view.state.StateEvent
import org.junit.Assert.assertEquals
import org.junit.Test

/** A request's state events reach the controller as its ad steps; the others are dropped. */
class EventDispatcherTest {

    @Test
    fun passesAdStepsOnUnderTheUnitTagAndDropsTheRest() {
        val seen = mutableListOf<String>()
        val dispatcher = EventDispatcher("unit-1") { tag, type, state -> seen += "$tag $type ${state.url}" }

        dispatcher.accept(StateEvent(RequestState("a"), EventType.SHOWN))
        dispatcher.accept(StateEvent(RequestState("b"), EventType.DISMISSED))
        dispatcher.accept(StateEvent(RequestState("c"), EventType.FAILED))

        assertEquals(listOf("unit-1 SHOWN a", "unit-1 FAILED c"), seen)
    }
}
