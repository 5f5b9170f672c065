package app.di

/** Builds the [AppComponent] from its module, under the builder form the start-up code calls. */
object DaggerAppComponent {
    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        private var appModule: AppModule? = null

        fun appModule(module: AppModule): Builder {
            appModule = module
            return this
        }

        fun build(): AppComponent =
            AppComponent(appModule ?: throw IllegalStateException("AppModule must be set"))
    }
}
