/*
 * An image view that lets go of its drawable while detached from a window and restores it on
 * reattach, logs and clears the image when drawing throws, and caches views found by id. Detaching
 * stores the current drawable in savedDrawable before clearing the image, which onAttachedToWindow
 * then checks and restores.
 */
package com.velraria

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.http.log.LogManager
import app.util.codec.strings.decode.StringDecoder
import java.util.LinkedHashMap

class CachedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var savedDrawable: Drawable? = null
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restore the drawable kept while detached, unless its bitmap is gone or recycled
        savedDrawable?.let { drawable ->
            if (drawable !is BitmapDrawable || (drawable is BitmapDrawable && drawable.bitmap != null && !drawable.bitmap.isRecycled)) {
                setImageDrawable(drawable)
            }
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This must be read before the next line clears it; savedDrawable is not reset after a
        // restore, so each detach overwrites it.
        savedDrawable = drawable
        setImageDrawable(null)
    }
    
    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            LogManager.logThrowable(e, StringDecoder.decodeString(byteArrayOf(), 119))
            // With the drawable cleared, later draws have no image left to fail on.
            setImageDrawable(null)
        }
    }
    
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    
    /**
     * Returns the cached view for the id, or finds it with findViewById and caches only a non-null
     * result, so a miss is looked up again on every call; entries stay until clearCache.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewById ->
            viewCache[id] = viewById
        }
    }
    
    fun clearCache() {
        viewCache.clear()
    }
}
