package app.network

/** Gives the values that are read anew for each request (the start's diagnostics). */
interface Callback2 {
    fun buildDiagnostics(): Map<String, String>
}
