package app.imageloader.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerManagerTest {
  @After public void off() { LoggerManager.getInstance().setEnabled(false); }

  private static List<ShadowLog.LogItem> lines(String text) {
    List<ShadowLog.LogItem> out = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) if (item.msg.contains(text)) out.add(item);
    return out;
  }

  /** A logger from the manager prints through the manager's Android printer at its level while logging is on. */
  @Test public void taggedLoggerPrintsWhenEnabled() {
    LoggerManager.getInstance().setEnabled(true);
    LoggerManager.getInstance().getLogger("Net").e("", "request,timed out", null);
    List<ShadowLog.LogItem> got = lines("request,timed out");
    assertEquals(1, got.size());
    assertEquals(Log.ERROR, got.get(0).type);
  }

  /** With logging off the Android printer writes nothing. */
  @Test public void nothingPrintedWhenDisabled() {
    LoggerManager.getInstance().setEnabled(false);
    LogUtils.TaggedLogger.info("Net", "quiet line");
    assertTrue(lines("quiet line").isEmpty());
  }
}
