/*
 * Plugs two loaders into the image registry: StringPair keys yield an InputStream via
 * ZipEntryLoader, and AppInfoModel keys yield a Drawable via AppIconLoader. Both callbacks then
 * forward to an optional delegate held in the companion and shared by every instance.
 */
package app.icon.module

import android.content.Context
import android.graphics.drawable.Drawable
import app.icon.loader.AppIconLoader
import app.icon.loader.AppInfoModel
import app.icon.loader.StringPair
import app.icon.loader.ZipEntryLoader
import app.imaging.core.LoaderRegistry
import app.imaging.core.ImageLoader
import app.imaging.core.module.ModuleDelegate
import com.bumptech.glide.GlideBuilder
import java.io.InputStream

class AppIconModule : ModuleDelegate() {
    override fun onAttach(context: Context, builder: GlideBuilder) {
        // With no delegate set this does nothing.
        delegate?.onAttach(context, builder)
    }

    override fun registerLoaders(
        context: Context,
        imageLoader: ImageLoader,
        registry: LoaderRegistry
    ) {
        // The icon factory keeps the application context rather than the one passed in.
        val applicationContext = context.applicationContext
        registry.register(StringPair::class.java, InputStream::class.java, ZipEntryLoader.Factory())
        registry.register(AppInfoModel::class.java, Drawable::class.java, AppIconLoader.Factory(applicationContext))
        // Runs after this module's own registrations, so the delegate's calls come second.
        delegate?.registerLoaders(context, imageLoader, registry)
    }

    companion object {
        // Optional module that receives the same callbacks after this one.
        private var delegate: ModuleDelegate? = null

        /**
         * Set delegate.
         */
        @JvmStatic
        fun setDelegate(delegate: ModuleDelegate?) {
            // Static, so it applies to every module instance, but only to callbacks made after
            // this call.
            AppIconModule.delegate = delegate
        }

        /**
         * Get delegate.
         */
        @JvmStatic
        fun getDelegate(): ModuleDelegate? {
            return delegate
        }
    }
}
