/*
 * Binds each OrcImage in the list to a row that shows the image loaded from urlText and the
 * creation time as formatted text.
 */
package app.ui.dialog.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.data.orc.OrcImage
import app.ui.databinding.ImageTextBinding
import app.image.loader.ImageLoader
import app.recycler.adapter.base.quick.ItemListAdapter

class HistoryAdapter : ItemListAdapter<OrcImage, BaseDataBindingHolder<ImageTextBinding>>(R.layout.t_e) {

  override fun convert(holder: BaseDataBindingHolder<ImageTextBinding>, item: OrcImage) {
    // Rows without a data binding are left unbound.
    val binding = holder.dataBinding ?: return
    val imageLoader = ImageLoader.with(context)

    imageLoader.load(item.urlText).into(binding.icon)
    // createdAt is treated as epoch milliseconds. A new formatter is built for each row and uses
    // the device's default locale.
    binding.label.text = SimpleDateFormat(NativeStringDecoder.decodeString(byteArrayOf(), 22), Locale.getDefault()).format(Date(item.createdAt))
  }
}
