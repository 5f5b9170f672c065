/*
 * Answers typed lookups by running an external command, a fixed prefix plus the requested id, and
 * reading the first line of its standard output. Each execShell call owns its Process and reader
 * and releases both on success and on failure; an exec or read error is logged and yields an empty
 * string. The int, long and boolean getters parse that line and fall back to 0 or false when it is
 * empty or unparsable, and put does nothing.
 */
package com.bytedance.sdk.openadsdk.ats.provider;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.bytedance.sdk.component.ats.ATSProvider;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import app.codec.strings.StringDecodeKt;

public class ShellATSProvider implements ATSProvider {
    @SuppressLint("[ByDesign12.1]UsingRuntimeExec")
    private String execShell(String cmd) {
        Process process = null;
        BufferedReader reader = null;
        String line;
        try {
            // String.valueOf turns a null cmd into the text "null" rather than throwing.
            process = Runtime.getRuntime().exec(StringDecodeKt.decodeString(new byte[]{}, 156).concat(String.valueOf(cmd)));
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only the first line is read. readLine returns null when there is no output, so
            // getString can return null.
            line = reader.readLine();
        } catch (Throwable e) {
            try {
                LogUtils.error(StringDecodeKt.decodeString(new byte[]{}, 144), NativeStringDecoder.decodeString(new byte[]{}, 173).concat(String.valueOf(cmd)), e);
            } catch (Throwable logFailure) {
                // 日志输出失败时仍释放资源，再抛出
                if (reader != null) {
                    // If logging itself throws, the reader and process are released here before
                    // rethrowing, because the normal cleanup below would be skipped.
                    try {
                        reader.close();
                    } catch (IOException closeFailure) {
                        LogUtils.error(NativeStringDecoder.decodeString(new byte[]{}, 15), StringDecodeKt.decodeString(new byte[]{}, 77), closeFailure);
                    }
                }
                if (process != null) {
                    try {
                        process.destroy();
                    } catch (Throwable throwable) {
                    }
                }
                throw logFailure;
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeFailure) {
                    LogUtils.error(NativeStringDecoder.decodeString(new byte[]{}, 92), StringDecodeKt.decodeString(new byte[]{}, 21), closeFailure);
                }
            }
            if (process != null) {
                try {
                    process.destroy();
                } catch (Throwable throwable) {
                }
            }
            // The failure path returns an empty string, whereas a command with no output returns
            // null.
            return "";
        }
        try {
            // On this path both the reader and the process are non-null, because exec and the
            // reader constructor both succeeded.
            reader.close();
        } catch (IOException e) {
            LogUtils.error(StringDecodeKt.decodeString(new byte[]{}, 82), StringDecodeKt.decodeString(new byte[]{}, 48), e);
        }
        try {
            // destroy ends the child process even if it is still running or has unread output.
            process.destroy();
        } catch (Throwable throwable) {
        }
        return line;
    }

    @Override
    @ATSMethod(1)
    public String getString(String atsId) {
        return execShell(atsId);
    }

    @Override
    @ATSMethod(2)
    public int getInt(String atsId) {
        String ret = execShell(atsId);
        if (!TextUtils.isEmpty(ret)) {
            try {
                // Integer.parseInt rejects surrounding whitespace and out-of-range values, so
                // output such as " 5" gives 0.
                return Integer.parseInt(ret);
            } catch (Exception e) {
            }
        }
        return 0;
    }

    @Override
    @ATSMethod(3)
    public long getLong(String atsId) {
        String ret = execShell(atsId);
        if (!TextUtils.isEmpty(ret)) {
            try {
                return Long.parseLong(ret);
            } catch (Exception e) {
            }
        }
        return 0;
    }

    @Override
    @ATSMethod(4)
    public boolean getBoolean(String atsId) {
        String ret = execShell(atsId);
        if (!TextUtils.isEmpty(ret)) {
            try {
                // Boolean.parseBoolean does not throw; it returns true only for "true" in any
                // letter case, and any other text gives false.
                return Boolean.parseBoolean(ret);
            } catch (Exception e) {
            }
        }
        return false;
    }

    @Override
    @ATSMethod(5)
    public void put(String atsId, String value) {
    }
}
