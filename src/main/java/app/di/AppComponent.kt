package app.di

import android.app.Application
import app.device.info2.ProviderHolder
import app.info.AppInfo

/**
 * The application's component, made once at start from [AppModule] (the tree has no Dagger
 * annotations: the program builds it itself, see [DaggerAppComponent]).
 */
class AppComponent(val module: AppModule) : AppProvider {

    override fun getApplication(): Application = module.application

    override fun getAppInfo(): AppInfo = ProviderHolder.getInstance().getProvider()
}
