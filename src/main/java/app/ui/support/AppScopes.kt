/*
 * Holds three app-wide coroutine scopes, one per dispatcher, each on a SupervisorJob so a failing
 * child does not cancel the others.
 */
package app.ui.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppScopes {
    val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val mainScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val defaultScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
