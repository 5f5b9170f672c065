package com.bytedance.sdk.component.panglearmor.sensor;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sensor samples' statistics. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SensorStatisticsTest {

    @Test
    public void averageOrientationCountsOnlyTheSamplesBeforeAMissingOne() {
        List<Float> zero = Collections.singletonList(0f);
        float[] one = SensorStatistics.averageOrientation(zero, zero, Collections.singletonList(9.81f),
                Collections.singletonList(20f), Collections.singletonList(20f), Collections.singletonList(-40f));
        float[] withMissing = SensorStatistics.averageOrientation(Arrays.asList(0f, null), Arrays.asList(0f, 0f),
                Arrays.asList(9.81f, 9.81f), Arrays.asList(20f, 20f), Arrays.asList(20f, 20f), Arrays.asList(-40f, -40f));
        assertArrayEquals(one, withMissing, 0.001f);
    }
}
