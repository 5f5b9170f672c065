package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import app.imageloader.log.LoggerManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Logger2Test {

    @Test
    public void warningGoesThroughLogManagerToTheAndroidPrinterOnlyWhenEnabled() {
        LoggerManager.getInstance().setEnabled(false);
        Logger2.INSTANCE.logWarning("job", "first");
        assertTrue(messages().isEmpty());

        LoggerManager.getInstance().setEnabled(true);
        Logger2.INSTANCE.logWarning("job", "second");
        List<ShadowLog.LogItem> items = messages();
        assertEquals(1, items.size());
        assertEquals(Log.WARN, items.get(0).type);
        LoggerManager.getInstance().setEnabled(false);
    }

    private static List<ShadowLog.LogItem> messages() {
        List<ShadowLog.LogItem> out = new java.util.ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains("job ")) out.add(item);
        }
        return out;
    }
}
