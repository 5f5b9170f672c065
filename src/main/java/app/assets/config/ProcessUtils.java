/*
 * Finds the name of the running process and compares it with the package name to tell whether code
 * runs in the app's main process. getProcessName tries three sources in turn: a reflective static
 * call, a read of a process file, and the ActivityManager's list of running processes. It moves to
 * the next source only when the previous one gives an empty string. The first two sources report
 * failure as "" rather than null or an exception, which is what lets those isEmpty checks chain.
 */
package app.assets.config;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import app.codec.strings.StringDecodeKt;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

/**
 * 进程相关工具方法
 *
 * 提供多种获取进程名的方式，依次尝试反射、读取文件与 ActivityManager
 */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    /**
     * 判断当前是否是主进程
     */
    public static boolean isMainProcess(Context context) {
        String mainProcessName = context.getPackageName();
        // The length check means an empty package name never counts as main, even when the process
        // name is also empty.
        return mainProcessName.equals(getProcessName(context)) && mainProcessName.length() > 0;
    }

    /**
     * 获取指定 pid 的进程名
     */
    public static String getProcessNameByPid(Context context, int pid) {
        // getRunningAppProcesses may return null, which is handled below. The first entry with a
        // matching pid supplies the name, and no match gives an empty string.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecodeKt.decodeString(new byte[]{}, 91))).getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return "";
        }
        Iterator<android.app.ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
        while (it.hasNext()) {
            android.app.ActivityManager.RunningAppProcessInfo appProcess = it.next();
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * 通过反射调用获取进程名
     */
    private static String getProcessNameViaApplication(Context context) {
        Class cls = null;
        try {
            // Loads the class without running its static initialiser (initialize is false),
            // through the loader that loaded Application. A failure leaves cls null and falls
            // through to the empty result.
            cls = Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 16), false, Application.class.getClassLoader());
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (cls != null) {
            try {
                Method getProcessName = cls.getDeclaredMethod(NativeStringDecoder.decodeString(new byte[]{}, 26));
                getProcessName.setAccessible(true);
                // invoke(null) suits only a static method. Any non-String result, including null,
                // is ignored and the method returns "".
                Object invoke = getProcessName.invoke(null);
                if (invoke instanceof String) {
                    return (String) invoke;
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 读取系统文件获取进程名
     */
    private static String readProcessNameFromFile() {
        FileInputStream in = null;
        try {
            in = new FileInputStream(NativeStringDecoder.decodeString(new byte[] {}, 151));
            byte[] buffer = new byte[256];
            int len = 0;
            while (true) {
                // Reads one byte at a time until a zero byte, end of stream (-1), or a full
                // 256-byte buffer. For example, a file holding 12 name bytes then a 0 yields len
                // 12, and a longer name is cut at 256 bytes.
                int b = in.read();
                if (b <= 0 || len >= buffer.length) {
                    break;
                }
                buffer[len] = (byte) b;
                len++;
            }
            if (len > 0) {
                // Only the len bytes actually read are turned into text, using the charset named
                // by the decoded string.
                return new String(buffer, 0, len, StringDecodeKt.decodeString(new byte[]{}, 235));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            try {
                // in is still null when the FileInputStream constructor threw; the catch below
                // takes whatever close raises then.
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 通过ActivityManager获取进程名
     * 使用ActivityManager API获取当前进程信息
     */
    private static String getProcessNameFromActivityManager(Context context) {
        // Same scan as getProcessNameByPid, fixed to this process's own pid.
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecodeKt.decodeString(new byte[]{}, 242))).getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return "";
        }
        Iterator<android.app.ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
        while (it.hasNext()) {
            android.app.ActivityManager.RunningAppProcessInfo appProcess = it.next();
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * 获取当前进程名称
     * 按优先级尝试：反射 -> 读取文件 -> ActivityManager
     */
    public static String getProcessName(Context context) {
        // A non-empty result from an earlier source is returned without trying the later ones.
        String processNameViaApplication = getProcessNameViaApplication(context);
        if (processNameViaApplication.isEmpty()) {
            String processNameFromFile = readProcessNameFromFile();
            if (processNameFromFile.isEmpty()) {
                return getProcessNameFromActivityManager(context);
            }
            return processNameFromFile;
        }
        return processNameViaApplication;
    }
}
