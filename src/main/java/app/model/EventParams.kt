package app.model

data class EventParams(
    var name: String = "",
    var value: String = "",
    var type: String = "",
) {

    // Extra payload; not part of equals, hashCode, toString or copy.
    var tag: Any? = null
}
