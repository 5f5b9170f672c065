package app.imaging.core.module

import android.content.Context
import app.imaging.core.LoaderRegistry
import app.imaging.core.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule

/**
 * An image-engine module: set-up before the engine starts ([onAttach]) and its own loaders
 * ([registerLoaders]). It is a Glide module, so Glide finds it through the manifest's meta-data
 * (value "GlideModule") when the build generates no module list.
 */
@Suppress("DEPRECATION")
abstract class ModuleDelegate : GlideModule {

    open fun onAttach(context: Context, builder: GlideBuilder) {
    }

    open fun registerLoaders(context: Context, imageLoader: ImageLoader, registry: LoaderRegistry) {
    }

    final override fun applyOptions(context: Context, builder: GlideBuilder) {
        onAttach(context, builder)
    }

    final override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registerLoaders(context, glide, LoaderRegistry(registry))
    }
}
