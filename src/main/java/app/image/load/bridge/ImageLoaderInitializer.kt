/*
 * Registers ImageLoaderBridge with the shared ImageViewLoader when the application attaches, at
 * normal loader priority. Only the main process registers it, and the other lifecycle hooks do
 * nothing.
 */
package app.image.load.bridge

import android.app.Application
import android.content.Context
import app.imageloader.impl.ImageViewLoader
import app.plugin.loader.AppLifecycleCallback
import app.plugin.loader.lifecycle.callback.LoaderPriority

class ImageLoaderInitializer : AppLifecycleCallback {

  override fun getPriority(): Int {
    return LoaderPriority.Normal.priority()
  }

  override fun onAttach(
    application: Application,
    context: Context,
    isMainProcess: Boolean
  ) {
    // Other processes return here, so this code registers no bridge for them.
    if (!isMainProcess) return
    // Registers the bridge as the image loader used by the app.
    ImageViewLoader.getInstance().setLoader(ImageLoaderBridge())
  }

  fun onLowMemory(application: Application) {
  }

  override fun onTerminate(application: Application) {
  }

  override fun onTrimMemory(application: Application, level: Int) {
  }

  fun onForegroundChanged(application: Application, isForeground: Boolean) {
  }
}
