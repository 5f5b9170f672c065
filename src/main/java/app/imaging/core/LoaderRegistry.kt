package app.imaging.core

import com.bumptech.glide.Registry
import com.bumptech.glide.load.model.ModelLoaderFactory

/** Where a module registers the loaders for its own model types (over Glide's registry). */
class LoaderRegistry(private val registry: Registry) {

    /** Adds a loader that turns [modelClass] models into [dataClass] data. */
    fun <Model, Data> register(
        modelClass: Class<Model>,
        dataClass: Class<Data>,
        factory: ModelLoaderFactory<Model, Data>
    ) {
        registry.append(modelClass, dataClass, factory)
    }
}
