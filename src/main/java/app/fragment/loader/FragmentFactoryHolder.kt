/*
 * Holds a shared factory, null until assigned, that builds a Fragment from an Int and a
 * RouteOptions carrying an AdConfig2 with pinned and sticky flags.
 */
package app.fragment.loader

import ad.config.tabs.AdConfig2
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.functions.BiFunction

object FragmentFactoryHolder {
    var factory: BiFunction<Int, RouteOptions, Fragment>? = null

    class RouteOptions(val config: AdConfig2, private val pinned: Boolean, private val sticky: Boolean = false) {
        /**
         * Starts false and is the only mutable member of RouteOptions.
         */
        var consumed: Boolean = false

        fun isPinned(): Boolean {
            return pinned
        }

        fun isSticky(): Boolean {
            return sticky
        }
    }
}
