package app.binding.components.core

/** The optional core module, started once the app's start-up has run. */
interface CoreModule {
    fun start()
}
