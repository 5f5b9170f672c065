package app.binding.components.ext

/** The optional extension module, started once the app's start-up has run. */
interface ExtModule {
    fun start()
}
