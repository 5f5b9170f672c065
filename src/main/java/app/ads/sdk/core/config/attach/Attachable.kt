package app.ads.sdk.core.config.attach

import app.ui.target.AdConfig

/** An ad request that draws into a target once attached to it (LifecycleAdLoader), and lets it go on close. */
interface Attachable {
    fun attach(config: AdConfig): Boolean

    fun close()
}
