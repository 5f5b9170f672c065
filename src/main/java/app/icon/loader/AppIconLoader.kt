/*
 * Lets Glide turn an AppInfoModel into an app icon Drawable read through the package manager.
 * buildLoadData checks the model in order and picks one of three fetchers: an attached
 * ApplicationInfo first, then a non-empty version string used as an archive file path, and
 * otherwise the label used as an installed package name. Each fetcher makes one blocking lookup
 * and reports either the icon or the exception that stopped it to Glide's callback, marking the
 * data as local. Factory builds a loader around the context it was given.
 */
package app.icon.loader

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import app.codec.strings.decodeString
import app.util.helpers.CommonUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey

class AppIconLoader(context: Context) : ModelLoader<AppInfoModel, Drawable> {
    /**
     * The application context is kept rather than the caller's context, so a loader Glide holds on
     * to does not keep an Activity alive.
     */
    private val appContext: Context = context.applicationContext

    override fun buildLoadData(
        model: AppInfoModel,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Drawable> {
        // Branch order decides ties: a model with both applicationInfo and a non-empty version
        // uses applicationInfo. Every branch keys the cache on the whole model, so models that
        // compare equal share one cached icon.
        return when {
            model.applicationInfo != null -> {
                ModelLoader.LoadData(
                    ObjectKey(model), AppIconFetcher.ApplicationInfoFetcher(appContext, model)
                )
            }

            model.version.isNotEmpty() -> {
                ModelLoader.LoadData(ObjectKey(model), AppIconFetcher.ArchiveFetcher(appContext, model))
            }

            else -> ModelLoader.LoadData(ObjectKey(model), AppIconFetcher.DefaultAppIconFetcher(appContext, model))
        }
    }

    /**
     * Every model is accepted, so any AppInfoModel request is routed to this loader.
     */
    override fun handles(model: AppInfoModel) = true

    sealed class AppIconFetcher(
        val context: Context,
        val model: AppInfoModel
    ) : DataFetcher<Drawable> {
        /**
         * Fetchers open no streams or handles, so there is nothing to release and a started load
         * cannot be stopped early.
         */
        override fun cleanup() {
            // nothing to do
        }

        override fun cancel() {
            // cannot cancel
        }

        override fun getDataClass(): Class<Drawable> = Drawable::class.java

        override fun getDataSource(): DataSource = DataSource.LOCAL

        /**
         * Fallback fetcher for models with neither applicationInfo nor a version string.
         */
        class DefaultAppIconFetcher(context: Context, model: AppInfoModel) : AppIconFetcher(context, model) {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val label = model.label
                // A null or empty label fails at once, before any package manager query.
                if (label.isNullOrEmpty()) {
                    callback.onLoadFailed(Resources.NotFoundException(decodeString(byteArrayOf(), 171)))
                    return
                }
                val pm = context.packageManager
                val appInfo = try {
                    // The label is passed as a package name with no flags; a name that is not
                    // installed throws, and that exception goes to Glide unchanged.
                    pm.getApplicationInfo(model.label, 0)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                val appIcon = try {
                    pm.getApplicationIcon(appInfo)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                callback.onDataReady(appIcon)
            }
        }

        class ApplicationInfoFetcher(pxy: Context, mod: AppInfoModel) : AppIconFetcher(pxy, mod) {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val pm = context.packageManager
                // applicationInfo is read again here, so a model whose info is null at this point
                // still ends in the failure branch below rather than crashing.
                val appInfo = model.applicationInfo
                val appIcon = if (appInfo != null) {
                    try {
                        pm.getApplicationIcon(appInfo)
                    } catch (e: Exception) {
                        callback.onLoadFailed(e)
                        return
                    }
                } else {
                    null
                }

                if (appIcon != null) {
                    callback.onDataReady(appIcon)
                } else {
                    callback.onLoadFailed(RuntimeException(decodeString(byteArrayOf(), 21)))
                }
            }
        }

        /**
         * Reads the icon from a package file on disk whose path is held in model.version.
         */
        class ArchiveFetcher(context: Context, model: AppInfoModel) : AppIconFetcher(context, model) {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val archivePath = model.version
                val pm = context.packageManager
                val pkgInfo = try {
                    // A file that cannot be parsed as a package yields null, which the next check
                    // turns into a failure that includes the path.
                    pm.getPackageArchiveInfo(archivePath, 0)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                val appInfo = pkgInfo?.applicationInfo
                if (appInfo == null) {
                    callback.onLoadFailed(
                        RuntimeException(CommonUtils.appendDecoded(byteArrayOf(), 120, StringBuilder(), archivePath))
                    )
                    return
                }
                // point the archive's application info at the file so the package manager reads its resources
                appInfo.apply {
                    sourceDir = archivePath
                    publicSourceDir = archivePath
                }
                // With sourceDir set, the icon is loaded from the archive's own resources.
                val appIcon = try {
                    pm.getApplicationIcon(appInfo)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }

                callback.onDataReady(appIcon)
            }
        }
    }

    class Factory(private val appContext: Context) : ModelLoaderFactory<AppInfoModel, Drawable> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AppInfoModel, Drawable> =
            AppIconLoader(appContext)

        /**
         * The factory holds only a context, so teardown has nothing to free.
         */
        override fun teardown() {
            // nothing todo
        }
    }
}
