package app.common.framework.lib.util.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

private val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

/** Runs [block] on the default dispatcher, outside any screen's lifetime. */
fun launchDefault(block: suspend CoroutineScope.() -> Unit): Job = defaultScope.launch(block = block)
