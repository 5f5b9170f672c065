package app.framework.databinding.provider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.databinding.fragment.FragmentFactory
import app.imageloader.resource.Callback2
import app.navigation.StartupDelayManager
import com.qhx.ssewm.R

/**
 * The main screen's fragment. It first passes the start gate (StartupDelayManager: runs the
 * start-up work that the application deferred and waits for the session, at most a few
 * seconds), then holds the page that the tab registry gives (FragmentFactory: the tab host
 * when several tabs are registered, else the one tab's page).
 */
class MainFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.main_content }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            StartupDelayManager.getInstance().start(requireActivity(), object : Callback2<Boolean> {
                override fun accept(ready: Boolean) {
                    showMainPage()
                }
            })
        }
    }

    private fun showMainPage() {
        if (!isAdded || childFragmentManager.findFragmentById(R.id.main_content) != null) return
        childFragmentManager.beginTransaction()
            .replace(R.id.main_content, FragmentFactory.instance.createFragment())
            .commitAllowingStateLoss()
    }
}
