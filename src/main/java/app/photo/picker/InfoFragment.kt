package app.photo.picker

import android.content.Intent
import android.net.Uri
import android.view.View
import app.codec.strings.decodeString
import app.navigation2.showToast
import app.share.util.ShareHelper
import app.ui.base4.BaseFragment
import app.ui.databinding.ContentBinding
import com.natives.codec.strings.NativeStringDecoder
import org.json.JSONObject

class InfoFragment : BaseFragment<ContentBinding>() {

    /**
     * Holds the click handlers as static helpers that receive the fragment explicitly, so each
     * listener in onViewReady forwards both this fragment and the clicked view.
     */
    companion object {

        @JvmField
        val extraKey = NativeStringDecoder.decodeString(
            byteArrayOf(), 109
        )
        @JvmField
        val defaultLabel = NativeStringDecoder.decodeString(
            byteArrayOf(), 10
        )

        /**
         * Copies the whole extra string to the clipboard, then shows a confirmation toast.
         */
        private fun onCopyLabelClicked(fragment: InfoFragment, view: View) {
            ShareHelper.instance.copyToClipboard(
                fragment.requireContext(), fragment.getExtra()
            )
            showToast(
                NativeStringDecoder.decodeString(
                    byteArrayOf(), 215
                )
            )
        }
        /**
         * Builds an intent from a decoded action and MIME type, then copies three JSON fields into
         * its extras. optString yields an empty string for any missing key, so absent fields
         * become empty extras rather than failing.
         */
        private fun onShareItemClicked(fragment: InfoFragment, json: JSONObject, view: View) {
            val intent = Intent(
                decodeString(byteArrayOf(), 78)
            )
            intent.type = decodeString(byteArrayOf(), 198)

            intent.putExtra(
                decodeString(
                    byteArrayOf(), 88
                ), json.optString(
                    decodeString(
                        byteArrayOf(), 10
                    )
                )
            )
            intent.putExtra(
                decodeString(
                    byteArrayOf(), 157
                ), json.optString(
                    decodeString(
                        byteArrayOf(), 5
                    )
                )
            )
            intent.putExtra(
                decodeString(
                    byteArrayOf(), 35
                ), json.optString(
                    decodeString(
                        byteArrayOf(), 144
                    )
                )
            )

            fragment.startActivity(intent)
        }
        /**
         * Opens the extra as the data URI of an intent with a decoded action; the extra is parsed
         * as given, even when empty.
         */
        private fun onOpenLinkClicked(fragment: InfoFragment, view: View) {
            val intent = Intent(
                decodeString(byteArrayOf(), 107)
            )
            intent.data = Uri.parse(fragment.getExtra())
            fragment.startActivity(intent)


        }
        /**
         * Copies the same extra string as onCopyLabelClicked but shows a different decoded toast
         * message.
         */
        private fun onCopyExtraClicked(fragment: InfoFragment, view: View) {
            ShareHelper.instance.copyToClipboard(
                fragment.requireContext(), fragment.getExtra()
            )
            showToast(
                decodeString(
                    byteArrayOf(), 184
                )
            )

        }
        /**
         * Copies only one field of the parsed JSON to the clipboard, or an empty string if that
         * key is absent.
         */
        private fun onCopyItemClicked(fragment: InfoFragment, json: JSONObject, view: View) {
            ShareHelper.instance.copyToClipboard(
                fragment.requireContext(),
                json.optString(
                    decodeString(
                        byteArrayOf(), 50
                    )
                )
            )
            showToast(
                NativeStringDecoder.decodeString(
                    byteArrayOf(), 33
                )
            )
        }



    }

    /**
     * Reads the hosting activity's intent extra once on first access and falls back to an empty
     * string when it is absent. requireActivity means the first access must happen while the
     * fragment is attached.
     */
    private val extraLazy = lazy {

        requireActivity().intent.getStringExtra(
            NativeStringDecoder.decodeString(
                byteArrayOf(), 18
            )
        ) ?: ""

    }

    /**
     * Every call returns the same cached string, so the classification and the handlers all see
     * one value.
     */
    private fun getExtra() = extraLazy.value

    /**
     * Exactly one section is made visible and wired, chosen by how ShareHelper classifies the
     * extra. A classification not matched below leaves every section untouched.
     */
    override fun onViewReady() {

        val shareHelper = ShareHelper.instance

        when (shareHelper.classifyLink(getExtra())) {
            ShareHelper.LinkClassification.PLAIN_TEXT -> {

                val binding= viewBinding

                binding.summary.root.visibility= View.VISIBLE
                binding.summary.label.text= getExtra()
                binding.summary.button.setOnClickListener { view -> onCopyLabelClicked(this, view) }
            }
            ShareHelper.LinkClassification.URL -> {

                val binding= viewBinding

                binding.buttons.root.visibility= View.VISIBLE
                binding.buttons.text.text= getExtra()
                binding.buttons.firstButton.setOnClickListener { view -> onCopyExtraClicked(this, view) }
              binding.buttons.secondButton.setOnClickListener { view -> onOpenLinkClicked(this, view) }

             }
            ShareHelper.LinkClassification.JSON_CATEGORIES -> {

 val binding= viewBinding

 binding.images.root.visibility= View.VISIBLE
 // The parsed object is captured by the click lambda, so the copy handler uses this same parse
 // instead of reparsing the extra.
 val json= shareHelper.parseMetadata(getExtra())
 binding.images.title.text= json.optString(NativeStringDecoder.decodeString(byteArrayOf(),11))
 binding.images.subtitle.text= json.optString(decodeString(byteArrayOf(),110))
 binding.images.body.text= json.optString(NativeStringDecoder.decodeString(byteArrayOf(),237))

 binding.images.button.setOnClickListener { view -> onCopyItemClicked(this, json, view) }




            }
            ShareHelper.LinkClassification.JSON_FIELDS -> {

                val binding= viewBinding

                binding.texts.root.visibility= View.VISIBLE
                // This branch parses with parseJsonFields rather than parseMetadata, and its
                // button shares the object instead of copying it.
                val json= shareHelper.parseJsonFields(getExtra())
                binding.texts.title.text= json.optString(NativeStringDecoder.decodeString(byteArrayOf(),17))
                binding.texts.subtitle.text=json.optString(decodeString(byteArrayOf(),255))
                binding.texts.body.text= json.optString(NativeStringDecoder.decodeString(byteArrayOf(),254))


                binding.texts.button.setOnClickListener { view -> onShareItemClicked(this, json, view) }


            }
        }
    }
    override fun createBinding() = ContentBinding.inflate(layoutInflater)

    override fun onViewBound() {
//nothing to do

    }
    /**
     * Maps view ids to views already found in the current view hierarchy.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf<Int,View>()

    fun clearViewCache(){
        viewCache.clear()
    }


    /**
     * Returns the cached view if present, otherwise searches the fragment's current view and
     * caches a hit. A null result, from a missing view or id, is not cached, so a later call
     * searches again.
     */
    fun findCachedView(id:Int):View? {
        return viewCache[id]?: view?.findViewById<View>(id)?.also {
            viewCache[id]=it
        }
    }

    /**
     * Clearing after the view is destroyed stops the cache from handing out views of the old
     * hierarchy once a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()

    }

}
