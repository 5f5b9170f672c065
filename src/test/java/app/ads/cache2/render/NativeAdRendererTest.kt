package app.ads.cache2.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.view.state.TileItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A native ad is drawn into the renderer's views: media moved into its container, texts set, close click handed on. */
@RunWith(RobolectricTestRunner::class)
class NativeAdRendererTest {

    @Test
    fun createViewFillsTheRenderersViewsFromTheTile() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val media = FrameLayout(context)
        val title = TextView(context)
        val close = View(context)
        val renderer = object : NativeAdRenderer() {
            override fun getRoot(context: Context, group: ViewGroup, item: TileItem): View = FrameLayout(context)
            override val mediaContainer: ViewGroup get() = media
            override val titleView: TextView get() = title
            override val closeView: View get() = close
        }
        val anchor = View(context)
        val tile = TileItem(1, "Ad title", "desc", anchor, 0, null, "", "Open", null)
        var closed = 0
        tile.clickListener = View.OnClickListener { closed++ }

        renderer.createView(context, FrameLayout(context), tile)
        close.performClick()

        assertSame(media, anchor.parent)
        assertEquals("Ad title", title.text.toString())
        assertEquals(1, closed)
    }
}
