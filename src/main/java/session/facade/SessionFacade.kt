package session.facade

import app.network.api.coroutine.SessionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The session seen from the screens: coming to the foreground refreshes the config and the
 * action events of [SessionRepository] (one refresh at a time); the session is valid while the
 * repository holds a successful config answer.
 */
object SessionFacade {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    private var refreshJob: Job? = null

    @JvmStatic
    val isSessionValid: Boolean
        get() = SessionRepository.getInstance().currentConfigResponse?.isSuccess == true

    @JvmStatic
    fun onForeground() {
        if (refreshJob?.isActive == true) return
        refreshJob = scope.launch {
            val repository = SessionRepository.getInstance()
            repository.refreshAdCache()
            repository.refreshActionEvent()
        }
    }
}
