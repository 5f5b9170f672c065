package app.media.loader;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.assets.config.PrefStore;

/** The daily reset of the box ad count (under the string stand-in every hidden store key is ""). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoxAdUtilTest {

    @Test
    public void aCountNeverResetBeforeIsResetByTheDailyCheck() {
        PrefStore.putInt3("", 5); // no reset time stored yet

        BoxAdUtil.checkDailyReset();

        assertEquals(0, PrefStore.getInt5("", -1));
    }
}
