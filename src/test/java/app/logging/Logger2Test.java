package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import app.imageloader.log.LoggerManager;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Logger2Test {

    @Before
    public void onlyTheAndroidPrinter() throws Exception {
        // a printer added earlier (XlogInitializer's file printer) would take the lines instead
        java.lang.reflect.Field printers = app.activity.tracker.base.BaseImageLoader.class.getDeclaredField("printers");
        printers.setAccessible(true);
        ((List<?>) printers.get(LoggerManager.getInstance())).clear();
    }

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
