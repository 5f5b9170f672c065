/*
 * Process-wide logging entry point: each message goes unchanged to an optional user delegate, then
 * to an AndroidLogger in slices of about 3000 characters. The singleton is built lazily under a
 * lock, with a volatile field so that concurrent first calls share one instance.
 */
package app.logging3;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class LogManager
{
    private static volatile LogManager instance = null;                     // instance

    private static ReentrantLock lock = new ReentrantLock();                // instance lock

    private AndroidLogger logcat = new AndroidLogger();                     // logcat logger
    private Logger2 delegate = null;                                        // user log delegate

    private LogManager(){}

    /**
     * The unlocked read skips locking once the instance is set; the second check inside the lock
     * stops two threads that both saw null from each creating one.
     */
    public static LogManager getInstance(){

        if(instance == null)
        {
            lock.lock();

            if(instance == null)
            {
                instance = new LogManager();
            }

            lock.unlock();
        }

        return instance;
    }

    public void addTags(List<String> tagList){

        logcat.addTags(tagList);
    }

    public void log(int level, String tag, String msg, Throwable t){

        if(delegate != null){
            delegate.log(level, tag, msg, t);
        }

        if(logcat != null) {
            // An empty or null message skips logcat, although the delegate above has already
            // received it.
            if (!TextUtils.isEmpty(msg)) {
                // split long messages into 3000-char slices; the last slice takes the remainder
                int confine = 3000;
                // For example, 7000 characters give count 2, with slices [0,3000) and [3000,7000),
                // the last 4000 long; under 3000 characters count is 0 and the message goes whole.
                int count = msg.length() / confine;
                if (count >= 1) {
                    for (int i = 0; i < count; i++) {
                        String slice;
                        if (i == (count - 1)) {
                            slice = msg.substring(i * confine);
                        } else {
                            slice = msg.substring(i * confine, (i + 1) * confine);
                        }
                        logcat.log(level, tag, slice, t);
                    }
                } else {
                    logcat.log(level, tag, msg, t);
                }
            }
        }
    }

    public void setEnabled(boolean val){

        if(logcat != null) {
            logcat.setEnabled(val);
        }
    }

    public void setDelegate(Logger2 delegate){

        this.delegate = delegate;
    }

    public String bytesToString(byte[] buf, int size){
        String out = null;
        if(buf != null && size >= 1) {
            // Null is returned for a null buffer or a size below 1; a 10-byte buffer with size 4
            // keeps 4 bytes and ends as 3 single-byte characters.
            if(size >= buf.length){
                out = new String(buf);
            }else{
                // the truncated copy also drops its last character
                out = new String(Arrays.copyOf(buf, size));
                out = out.substring(0, out.length() - 1);
            }
        }
        return out;
    }
}
