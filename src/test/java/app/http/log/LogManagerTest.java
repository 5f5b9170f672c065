package app.http.log;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {

  @Test
  public void tagsThatTrimAlikeShareOneLogger() {
    LogManager.TaggedLogger net = LogManager.getLogger("net");
    assertSame(net, LogManager.getLogger("  net "));
    assertNotSame(net, LogManager.getLogger("db"));
    net.i("net", "logged without error");
  }
}
