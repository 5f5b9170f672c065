/*
 * Keeps one shared tracker that stores the install time in PrefStore and records the current
 * launch, then answers elapsed-time questions. init must run before any query, because the fields
 * start at zero. It reads the stored install time, writes the current time when none is stored,
 * and takes now as the last launch. The queries compare System.currentTimeMillis with these fields
 * and return zero when the clock is not ahead.
 */
package app.assets.config;

import app.codec.strings.StringDecodeKt;
import app.notify.singleton.SingletonBase;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.Calendar;

public class InstallTimeTracker extends SingletonBase {

  private static final int HOUR_MILLIS = 60 * 60 * 1000;
  /**
   * A day is 86,400,000 ms, which still fits in an int.
   */
  private static final int DAY_MILLIS = 24 * 60 * 60 * 1000;
  private static final String prefKeyA = NativeStringDecoder.decodeString(
      new byte[]{}, 210);
  private static final String prefKeyB = NativeStringDecoder.decodeString(
      new byte[]{}, 166);

  private long installTime;
  private long firstLaunchTime;
  private long lastLaunchTime;

  public static InstallTimeTracker obtain() {
    return (InstallTimeTracker) SingletonBase.getInstance(
        InstallTimeTracker.class);
  }

  public void init() {
    long now = System.currentTimeMillis();

    installTime = PrefStore.getLong4(
        NativeStringDecoder.decodeString(new byte[]{}, 133), 0);
    // A stored zero means no install time yet, so this launch becomes the install time.
    if (0 == installTime) {
      installTime = now;
      PrefStore.putLong3(StringDecodeKt.decodeString(new byte[]{}, 42), now);
    }

    firstLaunchTime = PrefStore.getLong4(
        StringDecodeKt.decodeString(new byte[]{}, 230), 0);
    if (0 == firstLaunchTime) {
      firstLaunchTime = now;
    }

    PrefStore.putLong3(StringDecodeKt.decodeString(new byte[]{}, 244), now);
    lastLaunchTime = now;
  }

  public boolean isNewLaunchDay() {
    return !isSameDay(lastLaunchTime, firstLaunchTime);
  }

  public int secondsSinceInstall() {
    long now = System.currentTimeMillis();
    if (now > installTime) {
      return (int) ((now - installTime) / 1000);
    }
    return 0;
  }

  /**
   * Compares year and day of year in the default time zone. For example, 23:59 and 00:01 on the
   * next day give false even though they are two minutes apart.
   */
  public boolean isSameDay(long first, long second) {
    if (first == second) {
      return true;
    }

    Calendar calA = Calendar.getInstance();
    Calendar calB = Calendar.getInstance();

    calA.setTimeInMillis(first);
    calB.setTimeInMillis(second);

    return calA.get(Calendar.YEAR) == calB.get(Calendar.YEAR)
        && calA.get(Calendar.DAY_OF_YEAR) == calB.get(Calendar.DAY_OF_YEAR);
  }

  public int daysSinceInstallWithOffset(int offsetHours) {
    long now = System.currentTimeMillis();
    if (now > installTime) {
      // Shifts both times by the offset before cutting them into whole days, so the result counts
      // midnights crossed in that zone. With offset 8, an install at 15:00 UTC (23:00 shifted) and
      // a now of 17:00 UTC the same day (01:00 shifted) fall on consecutive day numbers, so the
      // result is 1.
      long offset = (long) (offsetHours * HOUR_MILLIS);
      long anchor = (installTime + offset) / DAY_MILLIS;
      long current = (now + offset) / DAY_MILLIS;
      return (int) (current - anchor);
    }
    return 0;
  }

  public int daysSinceInstall() {
    long now = System.currentTimeMillis();
    long delta = now - installTime;
    if (delta > 0) {
      // Counts whole 24-hour spans only. For example, 47 hours gives 1, unlike
      // daysSinceInstallWithOffset, which counts day boundaries.
      return (int) (delta / DAY_MILLIS);
    }
    return 0;
  }

  public boolean isInstalledToday() {
    return isSameDay(installTime, lastLaunchTime);
  }

  public long millisSinceInstall() {
    long now = System.currentTimeMillis();
    if (now > installTime) {
      return (now - installTime);
    }
    return 0L;
  }

  public boolean hasUsedOverDay() {
    // True once the last launch is at least 24 hours after the install time.
    return (lastLaunchTime - installTime) >= DAY_MILLIS;
  }

  public int daysSinceInstallUtc8() {
    return daysSinceInstallWithOffset(8);
  }

  public int secondsSinceLastLaunch() {
    long now = System.currentTimeMillis();
    if (now > lastLaunchTime) {
      return (int) ((now - lastLaunchTime) / 1000);
    }
    return 0;
  }
}
