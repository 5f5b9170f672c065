/*
 * Mutable holder for query details; only label is nullable, and the numbers start at zero.
 */
package app.rx.state

class QueryMetadata {
    var label: String? = null
    var title: String = ""
    var count: Int = 0
    var size: Int = 0
}
