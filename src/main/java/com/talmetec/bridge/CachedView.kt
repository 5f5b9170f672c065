package com.talmetec.bridge

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.crashreport.fragment.StatusBarHelper

class CachedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // 缓存的View
    @JvmField
    val viewCache = mutableMapOf<Int, View>()

    // 重写测量方法以适应状态栏高度
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 宽度取测量规格下的默认尺寸，高度取状态栏高度
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = StatusBarHelper.getStatusBarHeight(context)
        setMeasuredDimension(width, height)
    }

    // 获取缓存的View
    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    // 清除缓存
    fun clearCache() {
        viewCache.clear()
    }
}
