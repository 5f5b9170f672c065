package app.tabs.loader

import ad.config.tabs.AdTabs
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.binding.state.DownloadConstants
import app.fragment.loader.FragmentFactoryHolder
import app.prefs.keys.PrefKeys
import io.reactivex.rxjava3.functions.BiFunction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TabFragmentLoaderTest {
    @After
    fun tearDown() {
        FragmentFactoryHolder.factory = null
    }

    @Test
    fun tabWithoutRemoteConfigGetsTheSecondaryFragmentFromTheFactory() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val made = Fragment()
        var slot = -1
        FragmentFactoryHolder.factory = BiFunction { index, _ -> slot = index; made }

        val fragment = TabFragmentLoader.createFragment(activity, AdTabs.TabItem()).blockingFirst()

        assertSame(made, fragment)
        assertEquals(1, slot)
    }

    @Test
    fun airplaneModeBlocksTheTabAndRecordsTheLoaderCode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Settings.Global.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)

        val error = TabFragmentLoader.createFragment(activity, AdTabs.TabItem()).blockingIterable().runCatching { first() }
            .exceptionOrNull()

        assertEquals(PrefKeys.errorMessage(), error?.message)
        assertEquals(13, DownloadConstants.offlineBlockCode)
    }
}
