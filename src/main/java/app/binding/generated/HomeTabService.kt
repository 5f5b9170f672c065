/*
 * Defines another tab, registered as a TabProvider service the same way and passing 0 to TabEntry.
 * Its title is read from string resources through AppHolder.application. Its fragment comes from
 * FragmentFactory by a decoded name.
 */
package app.binding.generated

import androidx.fragment.app.Fragment
import app.core.fragment.AppHolder
import app.core.fragment.FragmentFactory
import app.binding.feature.tab.TabProvider
import app.codec.strings.runtime.decoder.decodeString
import app.ui.tabs.registry.entry.TabEntry
import app.util2.AppUtils
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.qhx.ssewm.R

@Service(function = [TabProvider::class])
@IAARouter
class HomeTabService : TabEntry(0), TabProvider {

    override fun getType(): Int {
        return 10088
    }

    /**
     * Returns getType(), so the id is 10088.
     */
    override fun getId(): Int {
        return getType()
    }

    override fun getTitle(): String {
        return AppHolder.application.resources.getString(R.string.eya)
    }

    override fun getIconRes(): Int {
        return R.drawable.rdu
    }

    override fun getSelectedIconRes(): Int {
        return R.drawable.msm
    }

    /**
     * If FragmentFactory returns null, an empty Fragment is returned, so this never yields null.
     */
    override fun createFragment(): Fragment {
        return FragmentFactory.createFragment(
            AppUtils.getContext(), decodeString(byteArrayOf(), 30)
        ) ?: Fragment()
    }

    companion object {
        // Runs the string decoder once when the class is loaded.
        init {
            decodeString(byteArrayOf(), 59)
        }
    }

}
