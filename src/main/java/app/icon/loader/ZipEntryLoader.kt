/*
 * Lets Glide load an InputStream for one named entry inside a zip file on disk, using a StringPair
 * model that supplies the file path and the entry name. The Factory creates the loader, the loader
 * wraps each model in a ZipEntryFetcher, and the fetcher opens the archive, finds the entry and
 * hands its stream to Glide. The open ZipFile and stream stay in the fetcher until Glide calls
 * cleanup, which closes both.
 */
package app.icon.loader

import android.content.res.Resources
import app.codec.builder.appendDecoded
import app.codec.strings.decodeString
import app.databinding.mapper2.Logger2
import com.natives.codec.strings.NativeStringDecoder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipFile
import com.bumptech.glide.Priority
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.data.DataFetcher

/** Glide model loader that streams a single entry out of a zip archive. */
class ZipEntryLoader : ModelLoader<StringPair, InputStream> {

    companion object {
        @JvmField
        val TAG = decodeString(byteArrayOf(), 63)
    }

    /**
     * Width, height and options are ignored, so the same model gives the same data at any
     * requested size.
     */
    override fun buildLoadData(
        model: StringPair,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // The cache key is built from the model itself, so two models share cached results only
        // when ObjectKey treats them as equal.
        return ModelLoader.LoadData(ObjectKey(model), ZipEntryFetcher(model))
    }

    /**
     * Accepts every StringPair without checking it, so a bad path or entry name only shows up
     * later as a load failure.
     */
    override fun handles(model: StringPair): Boolean = true

    /**
     * Each failure step reports through onLoadFailed and returns early, so the callback gets
     * exactly one result per load.
     */
    class ZipEntryFetcher(private val model: StringPair) : DataFetcher<InputStream> {

        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val zip = try {
                ZipFile(File(model.getFilePath()))
            } catch (e: Exception) {
                val tag = NativeStringDecoder.decodeString(byteArrayOf(), 47)
                if (Logger2.LogManager.isLoggable(tag, 3)) Logger2.LogManager.logTrace2(NativeStringDecoder.decodeString(byteArrayOf(), 239), NativeStringDecoder.decodeString(byteArrayOf(), 9), e)
                callback.onLoadFailed(e)
                return
            }
            // Stored before the entry lookup so cleanup still closes the archive if any later step
            // fails.
            zipFile = zip

            val entry = try {
                // ZipFile.getEntry returns null for a missing name rather than throwing, which the
                // null check below handles.
                zip.getEntry(model.getEntryName())
            } catch (e: Exception) {
                if (Logger2.LogManager.isLoggable(NativeStringDecoder.decodeString(byteArrayOf(), 219), 3)) Logger2.LogManager.logTrace2(NativeStringDecoder.decodeString(byteArrayOf(), 91), NativeStringDecoder.decodeString(byteArrayOf(), 38) + model.getEntryName() + decodeString(byteArrayOf(), 223), e)
                callback.onLoadFailed(e)
                return
            }

            if (entry == null) {
                val builder = StringBuilder()
                    .append(decodeString(byteArrayOf(), 138)).append(model.getEntryName())
                val msg = appendDecoded(byteArrayOf(), 183, builder)
                if (Logger2.LogManager.isLoggable(NativeStringDecoder.decodeString(byteArrayOf(), 0), 3)) Logger2.LogManager.logNotice(decodeString(byteArrayOf(), 144), msg)
                // A missing entry is reported as Resources.NotFoundException carrying the built
                // message.
                callback.onLoadFailed(Resources.NotFoundException(msg))
                return
            }

            val inputStream = try {
                zip.getInputStream(entry)
            } catch (e: Exception) {
                if (Logger2.LogManager.isLoggable(decodeString(byteArrayOf(), 29), 3)) Logger2.LogManager.logTrace2(
                    decodeString(byteArrayOf(), 42), decodeString(byteArrayOf(), 23) + model.getEntryName() + NativeStringDecoder.decodeString(byteArrayOf(), 51),
                    e
                )
                callback.onLoadFailed(e)
                return
            }

            // The entry stream reads from the open archive, so the archive must stay open until
            // cleanup rather than being closed here.
            stream = inputStream
            callback.onDataReady(inputStream)
        }

        override fun cleanup() {
            // Closes the stream before its archive, and ignores close errors; either field is
            // still null if loading stopped early.
            try { stream?.close() } catch (_: Exception) {}
            try { zipFile?.close() } catch (_: Exception) {}
        }

        /**
         * Nothing to interrupt, because loadData finishes all its work before returning.
         */
        override fun cancel() {}
        override fun getDataClass(): Class<InputStream> = InputStream::class.java
        override fun getDataSource(): DataSource = DataSource.LOCAL
    }

    class Factory : ModelLoaderFactory<StringPair, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<StringPair, InputStream> =
            ZipEntryLoader()
        override fun teardown() {}
    }
}
