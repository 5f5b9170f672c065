package com.kwad.components.ad.interstitial.counter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The interstitial's daily show counter, kept in the SDK's stored settings. */
@RunWith(RobolectricTestRunner.class)
public class ShowCloseRecordTest {
    @Test
    public void aShowIsCountedInTheStoredDailyRecord() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals(0, ShowCloseRecord.getDailyShowCount());

        ShowCloseRecord.recordShow(context);

        assertEquals(1, ShowCloseRecord.getDailyShowCount());
    }
}
