package app.ad.selector;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Ad config: the weighted choice of an ad type and id from a slot's config
 * (FeedAdCallback reads the size pair this way). The config's hidden keys read as "".
 */
@RunWith(RobolectricTestRunner.class)
public class AdSelectorTest {

    @Test
    public void aSingleEntryIsChosenWithItsTypeAndId() {
        Pair<Integer, Integer> chosen = AdSelector.selectWeighted("{\"\":[{\"\":7}]}");
        assertEquals(Integer.valueOf(7), chosen.first);
        assertEquals(Integer.valueOf(7), chosen.second);
    }

    @Test
    public void anEmptyOrBrokenConfigChoosesNothing() {
        assertEquals(Integer.valueOf(-1), AdSelector.selectWeighted("{\"\":[]}").first);
        assertEquals(Integer.valueOf(-1), AdSelector.selectWeighted("{}").first);
        assertEquals(Integer.valueOf(-1), AdSelector.selectWeighted("not json").second);
    }
}
