/*
 * Holds process-wide request settings in one lazily created instance: flags, path lists, per-path
 * timeouts, callbacks and result filters, plus two LiveData holders for a profile and a session.
 * Setters and add methods return the same instance so calls can be chained. Getters hand back the
 * backing collections themselves, so later additions show through to earlier callers. Profile
 * lookups read whatever value the profile LiveData holds at the time of the call.
 */
package app.ads.cache2

import androidx.lifecycle.MutableLiveData
import app.codec.strings.decodeString
import app.filter.item.ItemFilter
import app.filter.item.RequestParams
import app.filter.item.RequestState
import app.imageloader.resource.Callback2
import app.imageloader.resource.Filter
import app.imageloader.resource.ValueState
import app.view.state.StateEvent
import app.view.state.TextFields

class AppConfig private constructor() {
  companion object {
    const val DEFAULT_TIMEOUT_MS = 60000L
    const val SHORT_TIMEOUT_MS = 5000L

    @JvmField
    val LABEL = decodeString(byteArrayOf(), 45)

    /**
     * Built on the first getInstance call only; lazy's default synchronized mode makes every
     * caller get that one object.
     */
    private val instanceLazy = lazy { AppConfig() }
    @JvmStatic  fun getInstance(): AppConfig { return instanceLazy.value }
  }

  private var enabled = false
  private var debug = false
  private var verbose = false
  private val profileData = MutableLiveData<ValueState<ItemFilter>>()
  private val sessionData = MutableLiveData<ValueState<TextFields>>()
  private val excludedPaths = mutableListOf<String>()
  private val ignoredPaths = mutableListOf<String>()
  private val extraHeaders = mutableListOf<String>()
  /**
   * Keyed by path; putTimeout on an existing path replaces the old value.
   */
  private val timeouts = mutableMapOf<String, Long>()
  private val callbacks = mutableListOf<Callback2<StateEvent<RequestState>>>()
  private val resultFilters = mutableListOf<Filter<RequestParams, Boolean?>>()

  fun getExcludedPaths(): List<String> { return excludedPaths }
  /**
   * Null when no ValueState has been set yet or its payload is null.
   */
  fun getProfile(): ItemFilter? { return profileData.value?.payload }
  fun addExcludedPath(path: String) = apply { excludedPaths.add(path) }
  fun addIgnoredPath(path: String) = apply { ignoredPaths.add(path) }
  fun putTimeout(path: String, timeoutMs: Long) = apply { timeouts[path] = timeoutMs }

  @Deprecated("use [OpeManager.getInstance().debug]")
  fun setDebug(isEnabled: Boolean) = apply { debug = isEnabled }
  fun hasProfileItem(key: String): Boolean {
    // Index 0 is passed fixed; with no profile the answer is false rather than null.
    return getProfile()?.hasItem(key, 0) ?: false
  }
  fun removeCallback(callback: Callback2<StateEvent<RequestState>>) {
    // Removes only the first matching entry, since addCallback lets the same callback be added
    // more than once.
    callbacks.remove(callback)
  }
  fun getResultFilters(): List<Filter<RequestParams, Boolean?>> { return resultFilters }
  fun getIgnoredPaths(): List<String> { return ignoredPaths }
  fun addCallback(callback: Callback2<StateEvent<RequestState>>) = apply { callbacks.add(callback) }
  fun getSessionData(): MutableLiveData<ValueState<TextFields>> { return sessionData }
  fun getSession(): TextFields? { return sessionData.value?.payload }
  fun getExtraHeaders(): List<String> { return extraHeaders }
  fun setEnabled(isEnabled: Boolean) = apply { enabled = isEnabled }
  fun addResultFilter(filter: Filter<RequestParams, Boolean?>) = apply { resultFilters.add(filter) }
  fun removeResultFilter(filter: Filter<RequestParams, Boolean?>) {
    resultFilters.remove(filter)
  }
  fun isVerbose(): Boolean { return verbose }
  /**
   * A path never given to putTimeout falls back to SHORT_TIMEOUT_MS, so getTimeout on an unknown
   * path returns 5000.
   */
  fun getTimeout(path: String): Long { return timeouts.getOrDefault(path, SHORT_TIMEOUT_MS) }
  fun getProfileItem(key: String): RequestParams? { return getProfile()?.getItem(key, 0) }
  fun addExtraHeader(headerValue: String) = apply { extraHeaders.add(headerValue) }
  fun getProfileData(): MutableLiveData<ValueState<ItemFilter>> { return profileData }
  fun setVerbose(isVerbose: Boolean) = apply { verbose = isVerbose }

  @Deprecated("use [OpeManager.getInstance().debug]")
  fun isDebug(): Boolean { return debug }
  /**
   * Ignores params and returns 60000 ms for every request.
   */
  fun getRequestTimeout(params: RequestParams): Long = DEFAULT_TIMEOUT_MS
  fun isEnabled(): Boolean { return enabled }
  fun getCallbacks(): List<Callback2<StateEvent<RequestState>>> { return callbacks }
}
