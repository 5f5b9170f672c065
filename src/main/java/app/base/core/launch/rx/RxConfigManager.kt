package app.base.core.launch.rx

import app.core.RxConfig

/** Holds the Rx settings that the application's start-up supplies. */
class RxConfigManager private constructor() {

    @Volatile
    var config: RxConfig? = null
        private set

    fun setConfig(config: RxConfig) {
        this.config = config
    }

    companion object {
        private val lazyInstance by lazy { RxConfigManager() }

        @JvmStatic
        fun getInstance(): RxConfigManager = lazyInstance
    }
}
