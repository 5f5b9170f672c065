/*
 * Parses one XML document into name/value entries, one per child element of a root tag, and keeps
 * a name-to-entry map for lookups. Subclasses give the root tag and the stream, and the asset
 * subclass opens an asset file. Loading runs lazily on the first read of entries, and getValue
 * reads only the map, so it returns "" until entries is read or load is called.
 */
package app.ui.util

import android.content.Context
import app.codec.strings.decodeString
import app.http.log.LogManager
import app.ui.base3.AppContextHolder
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * 单次加载 XML 资源，返回解析后的条目列表
 * 子类只需提供 rootTag 和输入流来源
 */
abstract class XmlResourceLoader {

    /**
     * 条目数据：保存资源名和值
     */
    data class Entry(
        var name: String,
        var value: String
    )

    private var entryList: List<Entry> = mutableListOf()
    private var entryMap = HashMap<String, Entry>(16)

    abstract val rootTag: String

    val context: Context get() = AppContextHolder.getApplication()

    // 由子类提供输入流
    abstract fun openStream(): InputStream

    val entries: List<Entry>
        get() {
            // An empty result also leaves the list empty, so a document with no entries is parsed
            // again on every access.
            if (entryList.isEmpty()) {
                try {
                    load()
                } catch (e: Exception) {
                    LogManager.logThrowable(
                        e,
                        CommonUtils.appendDecodedAndBuild(
                            byteArrayOf(),
                            149,
                            StringBuilder().append(decodeString(byteArrayOf(), 65)).append(rootTag)
                        )
                    )
                }
            }
            return entryList
        }

    /**
     * Returns "" for a missing key.
     */
    fun getValue(key: String): String = entryMap[key]?.value.orEmpty()

    fun load() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(NativeStringDecoder.fromKeyV2(byteArrayOf(), 79), false)
        openStream().use { stream ->
            InputStreamReader(
                stream,
                decodeString(byteArrayOf(), 92)
            ).use { reader ->
                parser.setInput(reader)
                // 跳到第一个起始标签
                while (parser.next() != 2) {
                }
                val result = parseEntries(parser)
                // List and map are swapped together under the instance lock; with duplicate names
                // the list keeps every entry while the map keeps the last one parsed.
                synchronized(this) {
                    entryList = result
                    entryMap.clear()
                    result.forEach { entry -> entryMap[entry.name] = entry }
                }
            }
        }
    }

    // 跳过当前元素及其全部子元素
    private fun XmlPullParser.skipElement() {
        // Must start on a START_TAG (2); depth counts nested START_TAG/END_TAG (3) pairs and stops
        // at the END_TAG matching the first.
        if (eventType != 2) throw IllegalStateException()
        var depth = 1
        while (depth != 0) {
            when (next()) {
                2 -> depth++
                3 -> depth--
                else -> {}
            }
        }
    }

    private fun parseEntries(parser: XmlPullParser): List<Entry> {
        // A START_TAG opens an entry named by its tag, TEXT (4) sets its value and an END_TAG adds
        // it, so <cfg><a>1</a><b/></cfg> with rootTag cfg yields [a=1, b=""]; text outside an open
        // entry is ignored.
        parser.require(2, null, rootTag)
        val result = mutableListOf<Entry>()
        var entry: Entry? = null
        while (!(parser.next() == 3 && parser.name == rootTag)) {
            when (parser.eventType) {
                2 -> {
                    if (entry != null) parser.skipElement()
                    entry = Entry(parser.name, "")
                }
                3 -> {
                    entry?.let { result.add(it) }
                    entry = null
                }
                4 -> entry?.value = parser.text.orEmpty()
            }
        }
        return result
    }

    /**
     * 资源存储在 assets/ 下的实现
     */
    class AssetConfig(
        private val assetPath: String,
        override val rootTag: String
    ) : XmlResourceLoader() {
        /**
         * Opens a new asset stream each time load runs; load closes it through use.
         */
        override fun openStream(): InputStream =
            context.assets.open(assetPath)
    }

    companion object {
        @JvmStatic
        fun create(assetPath: String, rootTag: String): XmlResourceLoader = AssetConfig(assetPath, rootTag)
    }
}
