/*
 * Holds one process-wide AppProvider and serves its Application as context, strings and text.
 * Every accessor reads through getProvider, so setProvider must run first; otherwise the lateinit
 * read throws UninitializedPropertyAccessException.
 */
package app.ui.base3

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import app.di.AppProvider

object AppContextHolder {
    private lateinit var provider: AppProvider

    // Only the first provider set is kept.
    fun setProvider(provider: AppProvider) {
        if (!this::provider.isInitialized) {
            synchronized(this) {
                // Checked again under the lock so that two threads racing past the outer check
                // cannot both assign.
                if (!this::provider.isInitialized) {
                    AppContextHolder.provider = provider
                }
            }
        }
    }

    fun getProvider(): AppProvider = provider

    val appContext: Application
        get() = getProvider().getApplication()

    @get:JvmName("applicationValue")
    val application: Application
        get() = appContext

    @JvmStatic
    fun getApplication(): Application = appContext

    @JvmStatic
    fun getContext(): Context = appContext

    fun getText3(@StringRes id: Int): CharSequence = getText(id)

    fun getString(@StringRes id: Int): String =
        appContext.getString(id)

    fun getText(@StringRes id: Int): CharSequence =
        appContext.getText(id)
}
