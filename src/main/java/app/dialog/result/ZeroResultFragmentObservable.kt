/*
 * Result source for Int results whose default, used on duplicate launches, is 0.
 */
package app.dialog.result

import androidx.lifecycle.LifecycleOwner

class ZeroResultFragmentObservable : FragmentObservable<Int> {
    constructor() : super()

    constructor(owner: LifecycleOwner) : super(owner)

    override fun defaultResult(): Int = 0
}
