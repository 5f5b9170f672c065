/*
 * Runs an external command as a separate process and reports whether it exited with status zero,
 * logging the process's error and standard output line by line on background tasks while the
 * caller blocks for completion. execute starts the process, hands both output streams to
 * drainStream, then waits for the exit code; drainStream is the only reader of those streams and
 * closes each one when it ends.
 */
package com.bytedance.pangle.dexopt;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.nativeload.BackgroundExecutor;
import com.bytedance.pangle.util.ZipFiles;
import com.bytedance.sdk.openadsdk.api.Logger2;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

import app.codec.strings.StringDecodeKt;

public class CommandRunner {
    public static boolean execute(final String[] cmds) {
        // An empty command array returns false before any process is started.
        if (cmds.length <= 0) {
            return false;
        }
        try {
            Process process = Runtime.getRuntime().exec(cmds);
            InputStream inputStream = process.getErrorStream();
            InputStream stdout = process.getInputStream();
            // Both pipes are read concurrently on background tasks so the child cannot stall on a
            // full pipe buffer while waitFor blocks.
            drainStream(inputStream);
            drainStream(stdout);
            // Any nonzero exit code is logged together with the full command array and reported as
            // failure.
            if (process.waitFor() != 0) {
                ZeusLogger.errReport(StringDecodeKt.decodeString(new byte[]{},65), StringDecodeKt.decodeString(new byte[]{},222) + Arrays.toString(cmds));
                return false;
            }
            return true;
        } catch (IOException e) {
            Logger2.logException(e);
            return false;
        } catch (InterruptedException ie) {
            Logger2.logException(ie);
            return false;
        }
    }

    private static void drainStream(final InputStream inputStream) {
        BackgroundExecutor.runAsync(new Runnable() {
            @Override
            public void run() {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                try {
                    // Reads until end of stream, which arrives once the process closes that pipe.
                    for (; ; ) {
                        String line = reader.readLine();
                        if (line == null) {
                            return;
                        }
                        ZeusLogger.d(StringDecodeKt.decodeString(new byte[]{},253), StringDecodeKt.decodeString(new byte[]{},77) + line);
                    }
                } catch (IOException e) {
                    ZeusLogger.errReport(NativeStringDecoder.decodeString(new byte[]{},20), StringDecodeKt.decodeString(new byte[]{},136) + e);
                } finally {
                    // Closing the reader also closes the process stream it wraps.
                    ZipFiles.closeQuietly(reader);
                }
            }
        });
    }
}
