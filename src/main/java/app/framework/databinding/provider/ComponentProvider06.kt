package app.framework.databinding.provider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.databinding.fragment.FragmentFactory
import com.qhx.ssewm.R

/**
 * The main screen's fragment: it holds the page that the tab registry gives
 * (FragmentFactory: the tab host when several tabs are registered, else the one tab's page).
 */
class ComponentProvider06 : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.main_content }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.main_content, FragmentFactory.instance.createFragment())
                .commit()
        }
    }
}
