/*
 * Lets the user pick an image with the system content picker, copies it into the app cache, stores
 * a record of it in a Room database and shows it in a dialog, while a two-column grid lists the
 * stored records. initViews sets up the grid, its empty view and the click handlers, and initData
 * feeds the DAO's observed list into the adapter. Picker results come back through this fragment's
 * own callback, which copies and inserts on the IO dispatcher and then opens the dialog on the
 * main thread.
 */
package app.photo.picker

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.codec.strings.decodeString
import app.ui.base.binding.BindingFragment
import app.fragment.launcher.showDialogWithArgs
import app.ui.dialog.adapter.HistoryAdapter
import app.data.orc.OrcImage
import app.ui.photo.ocr.image.databinding.PhotoPickerBinding
import com.natives.codec.strings.NativeStringDecoder
import com.syderix.otut.OrcImageDatabase
import com.qhx.app.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoPickerFragment : BindingFragment<PhotoPickerBinding>(),
    ActivityResultCallback<Uri?> {

    private val adapter by lazy {
        HistoryAdapter()
    }

    /**
     * Registered when the fragment is constructed, because result launchers must be registered
     * before the fragment starts; a cancelled pick delivers null to onActivityResult.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        this
    )

    /**
     * Lazy because requireContext throws until the fragment is attached; the first use in initData
     * or onActivityResult builds the database.
     */
    private val database by lazy {
        Room.databaseBuilder(
            requireContext(),
            OrcImageDatabase::class.java,
            decodeString(997, 0xE4).orEmpty()
        ).build()
    }


    override fun initViews() {
        viewBinding.recyclerView.apply {
            // Two spans, matching the spanCount hard-coded in GridSpacingDecoration.
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@PhotoPickerFragment.adapter
            addItemDecoration(GridSpacingDecoration())
        }

        // The empty layout shows until the observed list has any items.
        adapter.isUseEmpty = true
        adapter.setEmptyView(R.layout.bow)
        adapter.setList(emptyList())

        viewBinding.pickButton.setOnClickListener {
            pickImageLauncher.launch(decodeString(996, 7).orEmpty())
        }

        adapter.setOnItemClickListener { _, _, position ->
            showImage(adapter.getItem(position).urlText.orEmpty())
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // The observer's lifecycle owner is the activity, not this fragment's view, so it
            // stays registered until the activity is destroyed.
            database.orcImageDao().getAll().observe(requireActivity()) { images ->
                adapter.setList(images)
            }
        }
    }

    override fun inflateBinding(): PhotoPickerBinding = PhotoPickerBinding.inflate(layoutInflater)

    override fun onActivityResult(result: Uri?) {
        result?.let {
            lifecycleScope.launch(Dispatchers.IO) {
                // The record stores the cached file's URI rather than the picked content URI.
                val cachedUri = copyToCache(requireContext(), it)
                val image = OrcImage(url = cachedUri.toString())
                database.orcImageDao().insert(image)
                withContext(Dispatchers.Main) {
                    showImage(it.toString())
                }
            }
        }
    }

    suspend fun copyToCache(context: Context, uri: Uri): Uri {
        val inputStream = context.contentResolver.openInputStream(uri)
        // Adding the current milliseconds to the name keeps picks made in different milliseconds
        // from overwriting one another.
        val file = File(context.cacheDir, decodeString(978, 100
        ) + System.currentTimeMillis() + decodeString(1, 6).orEmpty())
        // use closes both streams even if copying throws; a null input stream leaves an empty file
        // behind.
        inputStream.use { input ->
            file.outputStream().use { outputStream ->
                input?.copyTo(outputStream)
            }
        }
        return Uri.fromFile(file)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val spanCount = 2
            val spacing = 20

            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount

            // With spacing 20 and two columns, column 0 gets left 20 and right 10, and column 1
            // gets left 10 and right 20, so both outer edges and the middle gap are 20 wide.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
        }
    }

    private fun showImage(text: String) {
        showDialogWithArgs(
            requireActivity(),
            NativeStringDecoder.decode(byteArrayOf(), 32),
            NativeStringDecoder.decode(byteArrayOf(), 154),
            -16777216,
            -1
        ) { params ->
            params.extras.putString(decodeString(997, 186).orEmpty(), text)
        }
    }

    companion object {
        @JvmField
        val tag: String = decodeString(969, 91).orEmpty()
    }
}
