package com.kwad.components.ad.reward.task.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reward's tasks: opening alone does not complete it; the progress task does, and observers hear it. */
@RunWith(RobolectricTestRunner.class)
public class RewardTaskManagerTest {
    @Test
    public void theRewardCompletesWithItsProgressTask() {
        RewardTaskManager manager = new RewardTaskManager();
        List<Object> heard = new ArrayList<>();
        manager.addObserver((o, arg) -> heard.add(arg));
        assertEquals(2, manager.getIncompleteCount());

        manager.completeOpenTask();
        assertTrue(manager.isOpenCompleted());
        assertEquals(1, manager.getIncompleteCount());
        assertFalse(manager.isCompleted());
        assertTrue(heard.isEmpty());

        manager.markOpenNsCompleted();
        assertTrue(manager.isCompleted());
        assertEquals(0, manager.getIncompleteCount());
        assertEquals(1, heard.size());
        assertEquals(Boolean.TRUE, heard.get(0));
    }
}
