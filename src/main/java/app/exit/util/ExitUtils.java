/*
 * Static helpers that check connectivity, shut the whole app down, and read integer flags from
 * configuration. A flag read goes from a check method to isFlagSet and then to readIntConfig.
 * readIntConfig uses the SDK manager's primary config and, when that is null, parses one element
 * of a local XML file through readXmlValue. A flag counts as set when its value is any non-zero
 * int, and -1 is the result for a missing or unparsable value.
 */
package app.exit.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.cache.xml.XmlValueMap;
import app.codec.strings.StringDecodeKt;
import app.exit.api.ExitCallback;
import app.util.helpers.CommonUtils;

import org.w3c.dom.Element;

public class ExitUtils {

    private static final String CONFIG_KEY = NativeStringDecoder.decodeString(new byte[]{}, 90);

    /**
     * Returns false for a null activity or when there is no active network; otherwise it reports
     * whether the active network is available.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        if (activity == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService (NativeStringDecoder.decodeString(new byte[]{}, 162));
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    /**
     * Returns the text of the first element named str in a file under the app's files directory.
     * It returns null when the file is missing, parsing fails or no such element exists, because
     * every exception is swallowed.
     */
    private static String readXmlValue(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(SdkManager.sharedInstance().getContext().getFilesDir().getAbsolutePath());
        sb.append(File.separator);
        File file = new File(CommonUtils.appendDecodedOnly(new byte[]{}, 151, sb));
        DocumentBuilderFactory newInstance = DocumentBuilderFactory.newInstance();
        // keep entity references unexpanded while parsing the local config file
        newInstance.setExpandEntityReferences(false);
        try {
            FileInputStream inputStream = new FileInputStream(file);
            Element item = (Element) newInstance.newDocumentBuilder().parse(inputStream).getDocumentElement().getElementsByTagName(str).item(0);
            if (item != null) {
                return item.getTextContent();
            }
        } catch (Exception unused) {
        }
        return null;
    }

    /**
     * If the thread is interrupted, the stack trace is printed and the method returns early
     * without rethrowing.
     */
    public static void sleepQuietly(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shuts the app down in a fixed order: finish and remove each app task, kill each listed
     * process except this one, finish the activity unless it is already finishing, then kill this
     * process and call System.exit(0). The own process is killed last so that all the earlier
     * steps can run from it.
     */
    public static void exitApp(Activity activity) {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 107));
        List<ActivityManager.AppTask> appTaskList = activityManager.getAppTasks();
        if (appTaskList != null) {
            for (ActivityManager.AppTask task : appTaskList) {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 13), NativeStringDecoder.decodeString(new byte[]{}, 39) + task.getTaskInfo());
                task.finishAndRemoveTask();
            }
        }
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : appProcessInfos) {
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 175), NativeStringDecoder.decodeString(new byte[]{}, 43) + info.processName);
            // The current pid is skipped here so that it is only killed after the activity has
            // been finished below.
            if (info.pid != android.os.Process.myPid()) {
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 31), StringDecodeKt.decodeString(new byte[]{}, 121) + info.processName);
                android.os.Process.killProcess(info.pid);
            }
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Any non-zero value counts as set, including the -1 returned for a missing entry (absent key
     * gives -1, which gives true); only a stored 0 gives false.
     */
    private static boolean isFlagSet(String str) {
        return readIntConfig(str) != 0;
    }

    /**
     * The callback runs first, while the app is still alive, because exitApp ends the process. A
     * null callback goes straight to exitApp.
     */
    public static void exitAppWithCallback(Activity activity, ExitCallback exitCallback) {
        if (exitCallback != null) {
            exitCallback.onExit();
        }
        exitApp(activity);
    }

    /**
     * Logs and returns the isFlagSet result for a decoded key.
     */
    public static boolean checkUpdateFlag() {
        boolean isFlagSet = isFlagSet(NativeStringDecoder.decodeString(new byte[]{}, 49));
        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 74), StringDecodeKt.decodeString(new byte[]{}, 82) + isFlagSet);
        return isFlagSet;
    }

    public static int readIntConfig(String str) {
        XmlValueMap primaryConfig = SdkManager.sharedInstance().getPrimaryConfig();
        // Falls back to a config parsed from the local XML file. That config is not stored, so
        // each call re-reads the file while the primary config is null.
        if (primaryConfig == null) {
            String readXmlValue = readXmlValue(NativeStringDecoder.decodeString(new byte[]{}, 73));
            if (readXmlValue != null && readXmlValue.length() > 0) {
                primaryConfig = XmlValueMap.parse2(readXmlValue);
            }
        }
        if (primaryConfig != null) {
            // A missing key comes back as the empty default, which the check below turns into -1.
            String value = primaryConfig.getValue(str, "");
            String tag = NativeStringDecoder.decodeString(new byte[]{}, 160);
            StringBuilder sb = new StringBuilder();
            CommonUtils.appendDecodedWithValue(new byte[]{}, 134, sb, str);
            AppLog2.debugTraced(tag, sb.append(StringDecodeKt.decodeString(new byte[]{}, 100)).append(value).toString());
            if (TextUtils.isEmpty(value)) {
                return -1;
            }
            // Examples: "3" gives 3, while "abc", " 1" or "3000000000" make parseInt throw, giving
            // -1.
            try {
                return Integer.parseInt(value);
            } catch (Exception unused) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Follows the same pattern as checkUpdateFlag, with its own key and log tag.
     */
    public static boolean checkSignatureFlag() {
        boolean isFlagSet = isFlagSet(StringDecodeKt.decodeString(new byte[]{}, 144));
        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 28), NativeStringDecoder.decodeString(new byte[]{}, 67) + isFlagSet);
        return isFlagSet;
    }

    /**
     * Follows the same pattern as checkUpdateFlag, with its own key and log tag.
     */
    public static boolean checkPrivacyFlag() {
        boolean isFlagSet = isFlagSet(StringDecodeKt.decodeString(new byte[]{}, 128));
        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 130), NativeStringDecoder.decodeString(new byte[]{}, 133) + isFlagSet);
        return isFlagSet;
    }

    /**
     * Follows the same pattern as checkUpdateFlag, with its own key and log tag.
     */
    public static boolean checkLoginFlag() {
        boolean isFlagSet = isFlagSet(NativeStringDecoder.decodeString(new byte[]{}, 75));
        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 31), StringDecodeKt.decodeString(new byte[]{}, 187) + isFlagSet);
        return isFlagSet;
    }
}
