package com.bytedance.sdk.openadsdk.core.viewcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ViewClickCheckerTest {

    /** With the "other views" mode on, a click on a view outside the whitelist counts only when a
     *  user's touch made it; a whitelisted view (the default ids) counts while its own mode is off. */
    @Test
    public void clicksCountByWhitelistAndUserTouch() {
        Context context = ApplicationProvider.getApplicationContext();
        AdModel2 ad = new AdModel2();
        ad.setOtherClickMode(1);
        ViewClickChecker checker = new ViewClickChecker(ad, context);

        View other = new View(context);
        other.setId(5);
        View whitelisted = new View(context);
        whitelisted.setId(2114387836);

        assertFalse(checker.canShow(other));
        assertTrue(checker.canShow(whitelisted));

        checker.view = other;
        assertEquals(1, checker.execute(new HashMap<>(), null));

        checker.clickInfo.setUserTriggered(true);
        assertTrue(checker.canShow(other));
        assertEquals(0, checker.execute(new HashMap<>(), null));
    }
}
