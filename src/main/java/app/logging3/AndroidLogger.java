/*
 * Writes messages to Android logcat behind a gate built from an enabled flag, a static tag set
 * shared by all instances, and Log.isLoggable for its own tag and the caller's tag. Emitted tags
 * get a fixed prefix, and when its own tag is loggable the message also gains the caller's class,
 * method and line.
 */
package app.logging3;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

import app.util.codec.strings.decode.DecodeUtils;
import app.util.helpers.CommonUtils;

public class AndroidLogger implements Logger2
{
    private boolean enabled = true;
    private String prefix = DecodeUtils.apply(new byte[]{}, 5);
    private String tag = DecodeUtils.apply(new byte[]{}, 60);
    private static HashMap<String, String> tagFilter = new HashMap<String, String>();

    /**
     * Each tag maps to an empty value and only key presence is checked; a null or empty list
     * changes nothing.
     */
    public static void addTags(List<String> tagList){

        if(tagList != null && tagList.size() > 0){

            for(int i=0;i<tagList.size();i++){
                tagFilter.put(tagList.get(i), "");
            }
        }
    }

    public void setEnabled(boolean val){

        enabled = val;
    }

    @Override
    public void log(int level, String tag, String msg, Throwable t){

        if (TextUtils.isEmpty(tag)) {
            return;
        }

        // On API 25 and below, Log.isLoggable throws for tags over 23 characters, so long tags are
        // swapped for a fixed one before that call.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && tag.getBytes().length > 23){
            tag = DecodeUtils.apply(new byte[]{}, 86);
        }

        boolean debug_flag = Log.isLoggable(this.tag, level);
        boolean debug_tag = Log.isLoggable(tag, level);

        // The message is dropped only if all of these hold: tag unregistered, logger disabled, and
        // neither tag loggable at this level; any one of them lets it through.
        if (tagFilter != null && !tagFilter.containsKey(tag) && !enabled && !debug_flag && !debug_tag) {
            return;
        }

        if (debug_flag) {
            StackTraceElement[] traces= Thread.currentThread().getStackTrace();
            // Index 5 is a fixed stack depth, so adding or removing a call layer between the
            // caller and here changes which frame gets reported.
            StackTraceElement element = traces[5];
            String cname = element.getClassName();
            String mname = element.getMethodName();
            int line = element.getLineNumber();
            StringBuilder buffer = CommonUtils.newBuilderFrom(cname.substring(cname.lastIndexOf(DecodeUtils.apply(new byte[]{}, 153))+1));
            CommonUtils.appendDecodedStringVoid(new byte[]{}, 4, buffer, mname);
            CommonUtils.appendDecodedIntVoid(new byte[]{-33}, 204, buffer, line);
            msg = CommonUtils.appendDecodedStringTwo(new byte[]{}, 197, buffer, msg);
        }

        String realTag = CommonUtils.appendTwoStrings(new StringBuilder(), prefix, tag);

        // Unlisted levels, LEVEL_ASSERT included, are logged at info without the throwable.
        switch (level) {
            case Log.VERBOSE:
                Log.v(realTag, msg, t);
                break;

            case Log.DEBUG:
                Log.d(realTag, msg, t);
                break;

            case Log.INFO:
                Log.i(realTag, msg, t);
                break;

            case Log.WARN:
                Log.w(realTag, msg, t);
                break;

            case Log.ERROR:
                Log.e(realTag, msg, t);
                break;

            default:
                Log.i(realTag, msg);
                break;
        }
    }
}
