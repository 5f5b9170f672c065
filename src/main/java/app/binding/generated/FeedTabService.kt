/*
 * Defines a tab registered as a TabProvider service through DRouter's @Service annotation, passing
 * 0 to the TabEntry constructor. Its title and the fragment name given to FragmentFactory both
 * come from decodeString, while both icons are drawable resources.
 */
package app.binding.generated

import androidx.fragment.app.Fragment
import app.core.fragment.FragmentFactory
import app.binding.feature.tab.TabProvider
import app.codec.strings.runtime.decoder.decodeString
import app.ui.tabs.registry.entry.TabEntry
import app.util2.AppUtils
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.qhx.ssewm.R
import com.natives.codec.strings.NativeStringDecoder

@Service(function = [TabProvider::class])
@IAARouter
class FeedTabService : TabEntry(0), TabProvider {
    override fun getType(): Int {
        return 10086
    }

    /**
     * Returns getType(), so the id is also 10086 and follows any change to the type.
     */
    override fun getId(): Int {
        return getType()
    }

    override fun getTitle(): String {
        return decodeString(byteArrayOf(), 74)
    }

    override fun getIconRes(): Int {
        return R.drawable.y11
    }

    override fun getSelectedIconRes(): Int {
        return R.drawable.asl
    }

    override fun getBadgeCount(): Int {
        return 0
    }

    /**
     * A null result from the factory is replaced by a plain Fragment, so callers always get a
     * non-null Fragment.
     */
    override fun createFragment(): Fragment {
        return FragmentFactory.createFragment(
            AppUtils.getContext(), decodeString(byteArrayOf(), 252)
        ) ?: Fragment()

    }

    companion object {
        // Runs the string decoder once when the class is loaded.
        init {
            NativeStringDecoder.decode(byteArrayOf(), 196)
        }
    }
}
