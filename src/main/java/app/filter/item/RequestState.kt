/*
 * Carries the mutable state of one request: its URL, optional lifecycle owner, header sets, timing
 * and retry limits, ad size, renderers and a TileItem. Only the five constructor properties feed
 * the generated equals, hashCode, copy and componentN functions. Everything declared in the body,
 * such as headers, flags and the renderers, is ignored by them. Body fields are set directly or
 * through setters that wrap private fields.
 */
package app.filter.item

import androidx.lifecycle.LifecycleOwner
import app.ads.cache2.ClauseItem
import app.ads.cache2.render.AdViewRenderer
import app.codec.strings.decodeString
import app.filter.RequestHandler
import app.util.helpers.CommonUtils
import app.view.state.TileItem
import com.natives.codec.strings.NativeStringDecoder

data class RequestState(
    var url: String,
    // 生命周期所有者
    var owner: LifecycleOwner? = null,
    var fallbackParams: ClauseItem.RequestHeaders? = null,
    // 超时时间
    var timeout: Long = 0L,
    // 最大重试次数
    var maxRetries: Int = 0
) {
    // 请求头
    var headers: HashMap<String, String>? = null

    var state: Int = 0

    var tag: String = ""

    // 请求体（WebRequestHelper.applyRequestState 写入）
    var body: String? = null

    // 广告宽高（AdManager.loadInternal）
    var width: Int = 0
    var height: Int = 0

    // 主要参数
    var primaryParams: ClauseItem.RequestHeaders? = null

    // 状态标志
    var flags: Int = 0

    // 请求槽位
    var slot: RequestHandler? = null

    var pendingParams: ClauseItem.RequestHeaders? = null

    var retries: Int = 0

    // 备份参数
    var backupParams: ClauseItem.RequestHeaders? = null

    // 渲染器（启动页广告设置；AdRenderer 读取）
    private var render: AdViewRenderer? = null

    // 落地页地址与标题（启动页广告）
    var extraUrl: String? = null
    var extraTitle: String? = null

    fun getRender(): AdViewRenderer? = render

    fun setRender(render: AdViewRenderer?) {
        this.render = render
    }

    // 绘制（draw）广告与模型布局广告的渲染器（AdRenderer 读取；请求给出时用它）
    private val drawRender: AdViewRenderer? = null
    private val modelRender: AdViewRenderer? = null

    fun getDrawRender(): AdViewRenderer? = drawRender

    fun getModelRender(): AdViewRenderer? = modelRender

    // AdRenderer 为这次请求做出的卡片和选定的渲染器
    private var tileItem: TileItem? = null
    private var adListener: AdViewRenderer? = null

    fun getTileItem(): TileItem? = tileItem

    fun setTileItem(item: TileItem?) {
        tileItem = item
    }

    fun getAdListener(): AdViewRenderer? = adListener

    fun setAdListener(listener: AdViewRenderer?) {
        adListener = listener
    }

    /**
     * Sets both landing fields together, and neither argument may be null.
     */
    fun setExtra(url: String, title: String) {
        extraUrl = url
        extraTitle = title
    }

    /**
     * Writes key and value as the values of two fixed decoded keys, so each call replaces the pair
     * from the previous call instead of adding a new entry.
     */
    fun addHeader(key: String, value: String) {
        // The map is created only on first use, so headers stays null until addHeader runs or the
        // map is assigned directly.
        if (headers == null) {
            headers = HashMap()
        }
        headers?.put(NativeStringDecoder.decodeString(byteArrayOf(), 71), key)
        headers?.put(NativeStringDecoder.decodeString(byteArrayOf(), 20), value)
    }

    /**
     * Reports owner and fallbackParams only as presence booleans, not their contents, and appends
     * url, timeout, maxRetries and tag verbatim.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(decodeString(byteArrayOf(), 45))
            .append(url)
            .append(decodeString(byteArrayOf(), 132))
            .append(owner != null)
            .append(decodeString(byteArrayOf(), 72))
            .append(fallbackParams != null)
            .append(decodeString(byteArrayOf(), 123))
            .append(timeout)
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 53))
            .append(maxRetries)
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 70))
            .append(tag)
            .append(decodeString(byteArrayOf(), 154))
        // CommonUtils.appendIntChar adds flags and a closing parenthesis, and its result is
        // returned.
        return CommonUtils.appendIntChar(sb, flags, ')')
    }
}
