package app.dialog.result

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The observable a dialog's result comes through. */
@RunWith(RobolectricTestRunner::class)
class FragmentObservableTest {

    @Test
    fun showingUnderATagAlreadyInUseGivesTheDefaultResultAndCompletes() {
        val manager = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager
        AppCompatDialogFragment().showNow(manager, "sheet")

        ZeroResultFragmentObservable().showWith(manager, "sheet", AppCompatDialogFragment()).test()
            .assertValues(0)
            .assertComplete()
    }
}
