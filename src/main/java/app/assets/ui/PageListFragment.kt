/*
 * Shows a titled list built from the pairs that AboutItems.getItems returns, turning each pair
 * into a PageItem whose label is the pair's second value. createBinding must run first: it stores
 * the binding that getRecyclerView and onActivityCreated read later. loadItems is a suspend
 * function that builds the list. newInstance creates the fragment with an empty argument bundle.
 */
package app.assets.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.about.items.AboutItems
import app.assets.main.ui.databinding.BaseListBinding
import app.codec.strings.text.util.StringDecoder
import kotlin.jvm.JvmStatic

class PageListFragment : BaseFragment() {
	private lateinit var binding : BaseListBinding
	
	/**
	 * Storing the binding here matters because reading the lateinit field before this runs throws.
	 */
	override fun createBinding(inflater : LayoutInflater, container : ViewGroup?) : ViewDataBinding = BaseListBinding.inflate(inflater, container, false)
		.also {
			binding = it
		}
	
	override fun getRecyclerView() : RecyclerView = binding.recyclerView
	
	override fun onActivityCreated(savedInstanceState : Bundle?) {
		super.onActivityCreated(savedInstanceState)
		binding.title = StringDecoder.decode(byteArrayOf(), 137)
	}
	
	class PageItem(
		private val context : Context,
		val title : String,
		val subtitle : String
	) : BaseFragment.InfoSection(title) {
		/**
		 * The title goes to InfoSection, while the subtitle is returned as the label.
		 */
		override suspend fun getLabel() : CharSequence = subtitle
	}
	
	override suspend fun loadItems() = ArrayList<BaseFragment.ComponentProvider06>()
		.also {
			val sourceContext = requireContext()
			for (pair in AboutItems.getItems(sourceContext)) {
				it.addItem(PageItem(requireContext(), pair.first, pair.second))
			}
		}
	
	companion object {
		@JvmField
		val TAG : String = StringDecoder.decode(byteArrayOf(), 111)
		
		@JvmStatic
		fun newInstance() : PageListFragment {
			val args = Bundle()
			val fragment = PageListFragment()
			fragment.arguments = args
			return fragment
		}
	}
}
