/*
 * Grades the device by total RAM and maximum CPU frequency, stores the grades and a timestamp in a
 * preferences store, and reports them through EventReporter. It can also send the device model to
 * a remote endpoint and keep the network level that comes back. runChecks is the entry point: each
 * path runs only when its settings switch is on and its stored timestamp is missing or at least
 * 180 days old. getMaxCpuFreq walks the cores counted by getCpuCoreCount, reading each core's
 * max-frequency file, and falls back to scanning a text file with parseValueFromStream. getCount
 * and putCount always use the store named by getStoreKey.
 */
package com.bytedance.sdk.openadsdk.core.yq.device;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.http.UrlRequest;
import com.bytedance.sdk.component.utils.HashUtils2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ad.CounterStore;
import com.bytedance.sdk.openadsdk.core.config2.SettingsStore;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.ats.PrefsFactory;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceLevelReporter implements CounterStore {

  private static volatile DeviceLevelReporter instance;
  /**
   * Accepts a name that starts with the prefix and whose characters from index 3 to the end are
   * all digits; a name with nothing after index 2 also passes.
   */
  private static final FileFilter cpuCoreFilter = new FileFilter() {
    @Override
    public boolean accept(File file) {
      String name = file.getName();
      if (name.startsWith(StringDecodeKt.decodeString(new byte[]{}, 95))) {
        for (int i = 3; i < name.length(); i++) {
          if (!Character.isDigit(name.charAt(i))) {
            return false;
          }
        }
        return true;
      }
      return false;
    }
  };

  /**
   * The frequency is divided by 1000, then bucketed: up to 1600 gives 0, up to 2000 gives 1, up to
   * 2500 gives 2, anything higher gives 3. Example: 2400000 becomes 2400, so level 2. A failed
   * read of -1 becomes 0 under integer division, so level 0.
   */
  private static int getCpuLevel() {
    int speed = getMaxCpuFreq();
    speed = speed / 1000;
    if (speed <= 1600) {
      return 0;
    } else if (speed <= 2000) {
      return 1;
    } else if (speed <= 2500) {
      return 2;
    }
    return 3;

  }

  // 上报终端设备信息，并处理响应结果
  private void reportDeviceInfo() {
    try {
      UrlRequest request = GlobalConfig.getInstance().getNetClient().createDownloader();
      JSONObject dinfo = new JSONObject();
      dinfo.put(NativeStringDecoder.decodeString(new byte[]{}, 251), StringDecodeKt.decodeString(new byte[]{}, 153));
      dinfo.put(NativeStringDecoder.decodeString(new byte[]{}, 23), Build.MODEL);
      // The base address goes through AdRouteUtils.encodeUrlParams, then two query parameters are
      // added; the second is HashUtils2.encode of the JSON holding a fixed string and Build.MODEL.
      String urls = Uri.parse(AdRouteUtils.encodeUrlParams(NativeStringDecoder.decodeString(new byte[]{}, 10))).buildUpon().appendQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 78), StringDecodeKt.decodeString(new byte[]{}, 22)).appendQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 231), HashUtils2.encode(dinfo.toString())).toString();
      request.setUrl(urls);
      CacheResponse resposne = request.execute();
      // A null or failed response stores nothing. A parsed status of 200 stores a timestamp and
      // the network level, reports the level and returns. Any other status stores a fixed value
      // under another key.
      if (resposne != null && resposne.isSuccess()) {
        JSONObject resposneInfo = new JSONObject(resposne.getBody());
        if (resposneInfo.optInt(StringDecodeKt.decodeString(new byte[]{}, 250)) == 200) {
          double network_level = resposneInfo.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 68));
          putCount(NativeStringDecoder.decodeString(new byte[]{}, 117), String.valueOf(System.currentTimeMillis()));
          putCount(NativeStringDecoder.decodeString(new byte[]{}, 127), String.valueOf(network_level));
          JSONObject jo = new JSONObject();
          jo.put(StringDecodeKt.decodeString(new byte[]{}, 232), network_level);
          EventReporter.getInstance().reportObjectAlt(jo);
          return;
        }
        putCount(StringDecodeKt.decodeString(new byte[]{}, 148), StringDecodeKt.decodeString(new byte[]{}, 252));
      }
    } catch (Exception e) {
      // Any exception, whether network or JSON parsing, is logged and reported as the value -1.
      LogUtils.logThrowable(e);
      JSONObject jo = new JSONObject();
      try {
        jo.put(NativeStringDecoder.decodeString(new byte[]{}, 76), -1);
        EventReporter.getInstance().reportObjectAlt(jo);
      } catch (JSONException e1) {
        LogUtils.logThrowable(e1);
      }
    }
  }

  /**
   * Starts at -1 and keeps the largest value found. Each readable core file gives up to 128 bytes,
   * and its leading digits are parsed; a file with no leading digits throws NumberFormatException
   * and is skipped. getCpuCoreCount is called again on every loop test, and a count of -1 means
   * the loop never runs.
   */
  public static int getMaxCpuFreq() {
    int result = -1;
    FileInputStream fis = null;
    try {
      int i = 0;
      for (i = 0; i < getCpuCoreCount(); i++) {
        String path = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 252)).append(i).append(NativeStringDecoder.decodeString(new byte[]{}, 40)).toString();
        File cpuInfoMaxFreqFile = new File(path);
        if (cpuInfoMaxFreqFile.exists() && cpuInfoMaxFreqFile.canRead()) {
          byte[] buffer = new byte[128];
          fis = new FileInputStream(cpuInfoMaxFreqFile);
          try {
            fis.read(buffer);
            int end = 0;
            for (end = 0; Character.isDigit(buffer[end]) && end < 128; end++)
              ;
            String strFreq = new String(buffer, 0, end);
            Integer freqBound = Integer.parseInt(strFreq);
            if (freqBound.intValue() > result) {
              result = freqBound.intValue();
            }
          } catch (NumberFormatException e) {
          } finally {
            fis.close();
          }
        }
      }

      // Fallback when no core file gave a value. The parsed number is multiplied by 1000 to match
      // the per-core scale. If the key is not found, -1 becomes -1000, which is not greater than
      // -1, so the result stays -1.
      if (result == -1) {
        fis = new FileInputStream(StringDecodeKt.decodeString(new byte[]{}, 206));
        int freqBound = 0;
        try {
          freqBound = parseValueFromStream(StringDecodeKt.decodeString(new byte[]{}, 218), fis);
        } finally {
          fis.close();
        }
        freqBound = freqBound * 1000;
        if (freqBound > result) {
          result = freqBound;
        }
      }
    } catch (IOException e) {
      // An IOException, such as a missing fallback file, makes the whole result -1.
      result = -1;
    }
    return result;
  }

  /**
   * Tries two files holding a core range through readCpuFreqFile, then counts matching entries in
   * a directory. It returns -1 if all fail; a null listFiles result throws NullPointerException,
   * which is caught and leaves -1.
   */
  public static int getCpuCoreCount() {
    int cores = -1;
    try {
      cores = readCpuFreqFile(NativeStringDecoder.decodeString(new byte[]{}, 168));
      if (cores == -1) {
        cores = readCpuFreqFile(NativeStringDecoder.decodeString(new byte[]{}, 32));
      }

      if (cores == -1) {
        cores = new File(StringDecodeKt.decodeString(new byte[]{}, 244)).listFiles(cpuCoreFilter).length;
      }
    } catch (SecurityException | NullPointerException e) {
    }
    return cores;
  }

  public static DeviceLevelReporter getInstance() {
    if (instance == null) {
      synchronized (DeviceLevelReporter.class) {
        if (instance == null) {
          instance = new DeviceLevelReporter();
        }
      }
    }
    return instance;
  }

  /**
   * memLevel 0 or 1, or cpuLevel 0, gives 2; memLevel 2 gives 1; memLevel 3 or 4 gives 0 when
   * cpuLevel is above 1 and 1 otherwise. Example: 5800 MiB is memLevel 3, and 2400 MHz is cpuLevel
   * 2, so the level is 0.
   */
  private int computeScore() {
    int level;
    int memLevel = getMemoryLevel(SdkContext.getContext());
    int cpuLevel = getCpuLevel();
    if (memLevel == 0 || memLevel == 1 || cpuLevel == 0) {
      level = 2;
    } else {
      if (memLevel == 2 && cpuLevel > 0) {
        level = 1;
      } else {
        if (memLevel <= 2) {
          level = -1000;
        } else {
          if (cpuLevel > 1) {
            level = 0;
          } else {
            level = 1;
          }
        }
      }
    }
    // Both grades and the time are stored before the report. saveLevel then saves the combined
    // level under its own key.
    putCount(StringDecodeKt.decodeString(new byte[]{}, 197), String.valueOf(memLevel));
    putCount(StringDecodeKt.decodeString(new byte[]{}, 254), String.valueOf(cpuLevel));
    putCount(StringDecodeKt.decodeString(new byte[]{}, 110), String.valueOf(System.currentTimeMillis()));
    JSONObject jo = new JSONObject();
    try {
      jo.put(NativeStringDecoder.decodeString(new byte[]{}, 83), memLevel);
      jo.put(StringDecodeKt.decodeString(new byte[]{}, 215), cpuLevel);
      jo.put(NativeStringDecoder.decodeString(new byte[]{}, 198), level);
    } catch (JSONException e) {
      LogUtils.logThrowable(e);
    }

    EventReporter.getInstance().reportObject(jo);

    saveLevel(level);
    return level;
  }

  @TargetApi(value = 16)
  public static long getTotalMemory(Context context) {
    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
    // The total is in bytes, taken from MemoryInfo.totalMem, which needs API 16 or later.
    ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecodeKt.decodeString(new byte[]{}, 195));
    activityManager.getMemoryInfo(mi);
    long totalMemory = mi.totalMem;
    return totalMemory;
  }

  public void runChecks() {
    // The two checks are independent: the device level is computed first and the network report is
    // sent second, each under its own switch and expiry.
    if (SdkContext.getSettings().isDeviceLevelEnabled()) {
      if (isLevelExpired()) {
        computeScore();
      }
    }
    if (SdkContext.getSettings().isNetworkLevelReportEnabled() && isInfoExpired()) {
      reportDeviceInfo();
    }
  }

  // 距上次记录满 180 天即视为过期
  public boolean isInfoExpired() {
    String lastCloudCheckTime = getCount(StringDecodeKt.decodeString(new byte[]{}, 188));
    if (lastCloudCheckTime.isEmpty()) {
      return true;
    }
    // 15552000000 ms equals 180 times 86400000 ms per day. A stored value that is not a number
    // makes Long.parseLong throw to the caller.
    return System.currentTimeMillis() - Long.parseLong(lastCloudCheckTime) >= 15552000000L;
  }

  // 距上次记录满 180 天即视为过期
  public boolean isLevelExpired() {
    String abLastCheckTime = getCount(NativeStringDecoder.decodeString(new byte[]{}, 198));
    if (abLastCheckTime.isEmpty()) {
      return true;
    }
    return System.currentTimeMillis() - Long.parseLong(abLastCheckTime) >= 15552000000L;
  }

  /**
   * Reads at most 1024 bytes in one read. At each line start (offset 0 or just after a newline) it
   * compares bytes with keyName. On a full match, parseDigitsAt scans on from the key's last byte.
   * Example: a line of the key followed by " 1800" gives 1800. It returns -1 if the key is absent
   * or the read returns -1.
   */
  private static int parseValueFromStream(String keyName, FileInputStream stream) {
    int val = -1;
    int pos = 0;
    int end = 0;
    int count = 0;
    byte[] buffer = new byte[1024];
    try {
      count = stream.read(buffer);
      for (end = 0; end < count; end++) {
        if (buffer[end] == '\n' || end == 0) {
          if (buffer[end] == '\n') {
            end += 1;
          }
          for (pos = end; pos < count; pos++) {
            if (buffer[pos] != keyName.charAt(pos - end)) {
              break;
            } else if (pos - end == keyName.length() - 1) {
              return parseDigitsAt(buffer, pos);
            }
          }
        }
      }
    } catch (IOException e) {
      LogUtils.logThrowable(e);
    } catch (NumberFormatException e) {
      LogUtils.logThrowable(e);
    }
    return val;
  }

  /**
   * Only the first line is parsed. An IOException gives -1, and any other throwable closes the
   * stream and is thrown again.
   */
  private static int readCpuFreqFile(String path) {
    try {
      InputStream fin = new FileInputStream(path);
      int coreIndex;
      try {
        BufferedReader br = new BufferedReader(new InputStreamReader(fin));
        String line = br.readLine();
        br.close();
        coreIndex = parseCoreIndex(line);
      } catch (Throwable throwable) {
        try {
          fin.close();
        } catch (Throwable th) {
          throwable.addSuppressed(th);
        }
        throw throwable;
      }
      fin.close();
      return coreIndex;
    } catch (IOException e) {
      return -1;
    }
  }

  /**
   * Skips non-digits until a newline or the buffer's end and returns the first run of digits; it
   * returns -1 if there are none. The four-argument String constructor turns each byte into one
   * char.
   */
  private static int parseDigitsAt(byte[] buffer, int pos) {
    int val = -1;
    while (pos < buffer.length && buffer[pos] != '\n') {
      if (Character.isDigit(buffer[pos])) {
        int start = pos;
        pos++;
        while (pos < buffer.length && Character.isDigit(buffer[pos])) {
          pos++;
        }
        return Integer.parseInt(new String(buffer, 0, start, pos - start));
      }
      pos++;
    }
    return val;
  }

  private static int getMemoryLevel(Context context) {
    // Bytes divided by 1048576 gives MiB. The buckets are up to 2000 for 0, up to 3000 for 1, up
    // to 4000 for 2, up to 6000 for 3, and anything higher for 4. Example: 3584 MiB gives 2.
    long memory = getTotalMemory(context) / 1048576;
    if (memory <= 2000) {
      return 0;
    } else if (memory <= 3000) {
      return 1;
    } else if (memory <= 4000) {
      return 2;
    } else if (memory <= 6000) {
      return 3;
    }
    return 4;
  }

  @Override
  public String getStoreKey() {
    return StringDecodeKt.decodeString(new byte[]{}, 148);
  }

  private static int parseCoreIndex(String cpuCoreLine) {
    // If the line matches the pattern, the text after its first two characters is read as the
    // highest index and 1 is added. Example: "7" gives 8 cores.
    if (cpuCoreLine != null && cpuCoreLine.matches(NativeStringDecoder.decodeString(new byte[]{}, 135))) {
      String splitItem = cpuCoreLine.substring(2);
      int coreIndex = Integer.valueOf(splitItem).intValue();
      return coreIndex + 1;
    }
    return -1;
  }

  @Override
  public String getCount(String settingName) {
    return PrefsFactory.createStore(getStoreKey()).getString(settingName, "");
  }

  @Override
  public void putCount(String settingName, String value) {
    PrefsFactory.createStore(getStoreKey()).putString(settingName, value);
  }

  /**
   * The level is both kept in preferences and passed to SettingsStore.setNetworkType.
   */
  private void saveLevel(int level) {
    putCount(StringDecodeKt.decodeString(new byte[]{}, 81), String.valueOf(level));
    SettingsStore.getInstance().setNetworkType(level);
  }
}
