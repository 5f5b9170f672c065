package app.di

import android.app.Application
import app.info.AppInfo

/** What the app's component hands out to the rest of the program (through AppContextHolder). */
interface AppProvider {
    fun getApplication(): Application

    fun getAppInfo(): AppInfo
}
