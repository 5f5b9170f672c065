package app.root.detection

import app.binding.state.DeviceCheck
import app.security.detect.EnvironmentChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start's device check: DeviceCheck asks RootChecker (via DeviceStateChecker) whether the device is rooted. */
@RunWith(RobolectricTestRunner::class)
class RootCheckerTest {

    @Before
    fun setUp() {
        app.crypto.aes.AppContext.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun deviceCheckAtStartNotesWhatRootCheckerFinds() {
        DeviceCheck.check(RuntimeEnvironment.getApplication())
        assertEquals(RootChecker.isDeviceRooted(), DeviceCheck.isCompromised)
    }

    @Test
    fun noDebuggerAndNoHookFrameworkIsASafeEnvironment() {
        assertFalse(EnvironmentChecker.isEnvironmentUnsafe)
    }

    @Test
    fun withoutADisplayConfigTheRootManagementIsAllowedAndOptionAIsOff() {
        assertTrue(RootChecker.checkRootManagement())
        assertTrue(RootChecker.isOptionADisabled())
    }
}
