/*
 * Provides four boolean switches through one interface, with two fixed implementations that answer
 * all true or all false. The companion hands out one shared instance of each, created on first
 * access, so repeated reads return the same object.
 */
package app.web.support

interface FlagSource {
    val isPrimaryEnabled: Boolean
    val isSecondaryEnabled: Boolean
    val isTertiaryEnabled: Boolean
    val isQuaternaryEnabled: Boolean

    /**
     * The getters return constants, so instances hold no state and one instance can be shared by
     * all callers.
     */
    class EnabledFlags : FlagSource {
        override val isPrimaryEnabled: Boolean get() = true
        override val isSecondaryEnabled: Boolean get() = true
        override val isTertiaryEnabled: Boolean get() = true
        override val isQuaternaryEnabled: Boolean get() = true
    }

    class DisabledFlags : FlagSource {
        override val isPrimaryEnabled: Boolean get() = false
        override val isSecondaryEnabled: Boolean get() = false
        override val isTertiaryEnabled: Boolean get() = false
        override val isQuaternaryEnabled: Boolean get() = false
    }

    companion object {
        private val enabledFlags: FlagSource by lazy { EnabledFlags() }
        private val disabledFlags: FlagSource by lazy { DisabledFlags() }
        val allEnabled: FlagSource get() = enabledFlags
        val allDisabled: FlagSource get() = disabledFlags
    }
}
