/*
 * Records AdItem progress through start, complete, show, click, failure, suspend, bind and release
 * callbacks, each logging under the subclass name and then updating the item. Values passed on
 * completion sit in a SparseArray keyed by the item's session id, and failure or release drops
 * that entry again. A suspended flag set by onSuspend stops onFailure from reporting its event
 * until getValue clears it. That clearing compares against lastType, which only onStart updates,
 * so it depends on the most recently started item.
 */
package app.tasks.handler;

import android.util.SparseArray;

import com.natives.codec.strings.NativeStringDecoder;

import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import ad.overlay.AdItem;
import ad.overlay.AdErrorInfo;
import ads.nativead.view.NativeAdData;

public class RequestTracker {
    private String tag = RequestTracker.class.getSimpleName();
    private boolean suspended = false;
    /**
     * Empty until onStart runs; getValue compares it against a decoded string to decide whether to
     * clear suspended.
     */
    private String lastType = "";

    /**
     * Maps session id to the value handed to onComplete; SparseArray keeps int keys unboxed.
     */
    private SparseArray<Object> values = new SparseArray<>();

    /*
     * tracking callbacks
     */

    public void onStart(AdItem item) {
        // These callbacks ignore a null item instead of failing.
        if (item == null) {
            return;
        }

        // Remembered so a later getValue can decide whether to lift the suspension.
        this.lastType = item.getType();

        AppLog2.debugTraced(tag, this.getClass().getSimpleName() + StringDecodeKt.decodeString(new byte[]{}, 89));
        item.markStarted();
    }

    public void onComplete(AdItem item, Object value) {
        if (item == null) {
            return;
        }

        AppLog2.debugTraced(tag, this.getClass()
                .getSimpleName() + StringDecodeKt.decodeString(new byte[]{}, 138));

        // A null value is not stored, so any earlier value for this session stays in place.
        if (value != null) {
            int sessionId = item.getSessionId();
            putValue(sessionId, value);
        }
        item.markCompleted();
    }

    public void onShow(AdItem item) {
        if (item == null) {
            return;
        }

        AppLog2.debugTraced(tag, this.getClass()
                .getSimpleName() + NativeStringDecoder.decodeString(new byte[]{}, 23));

        item.markShown();
    }

    public void onClick(AdItem item) {
        if (item == null) {
            return;
        }

        AppLog2.debugTraced(tag, this.getClass()
                .getSimpleName() + StringDecodeKt.decodeString(new byte[]{}, 56));
        item.markClicked();
    }

    public void onHandle(NativeAdData item) {
        // Here the guard checks the wrapped AdItem rather than the argument itself.
        AdItem data = item.getAdItem();
        if (data == null) {
            return;
        }

        AppLog2.debugTraced(tag, this.getClass()
                .getSimpleName() + NativeStringDecoder.decodeString(new byte[]{}, 76));
        data.bindNativeData(item);
    }


    public void onFailure(AdItem item) {
        if (item == null) {
            return;
        }

        AppLog2.debugTraced(tag, this.getClass()
                .getSimpleName() + StringDecodeKt.decodeString(new byte[]{}, 108));

        String type = item.getType();

        // Items of any other type are cancelled; items of the matching type report an event unless
        // tracking is suspended. Both paths then finish the item and drop its stored value.
        if (!StringDecodeKt.decodeString(new byte[]{}, 115).equals(type)) {
            item.cancel();
        } else if (!suspended) {
            item.reportEvent(
                    StringDecodeKt.decodeString(new byte[]{}, 178),
                    NativeStringDecoder.decodeString(new byte[]{}, 142)
            );
        }
        item.finish();

        int sessionId = item.getSessionId();

        removeValue(sessionId);
    }

    public void onSuspend(AdItem item) {
        if (item == null) {
            return;
        }

        AppLog2.debugTraced(tag, this.getClass()
                .getSimpleName() + NativeStringDecoder.decodeString(new byte[]{}, 9));
        item.cancel();
        // Stays set until getValue sees a matching lastType; while set, onFailure skips its event
        // report.
        suspended = true;
    }

    public void onBind(AdItem item, AdErrorInfo info) {
        if (item == null) {
            return;
        }

        // info's getters are called here, so callers must pass a non-null info.
        AppLog2.debugTraced(tag, this.getClass()
                .getSimpleName() + NativeStringDecoder.decodeString(new byte[]{}, 239) + info.getDeviceId() + StringDecodeKt.decodeString(new byte[]{}, 167) + info.getModel());
        item.setErrorInfo(info);
        item.setSdkError(info.getManufacturer(), info.brand);
    }

    public void onRelease(AdItem item, AdErrorInfo info) {
        if (item == null) {
            return;
        }

        // Drops the stored value before attaching the error info; unlike onFailure, the item is
        // neither cancelled nor finished.
        int sessionId = item.getSessionId();
        removeValue(sessionId);
        item.setErrorInfo(info);
    }

    public void removeValue(int sessionId) {
        String tag;
        StringBuilder builder;
        // logs the remaining count after a removal, otherwise the requested key
        int number;
        // For example, removing session 7 while two values are stored logs a count of 1, while
        // asking to remove an absent session 7 changes nothing and logs 7.
        if (values != null && values.get(sessionId) != null) {
            values.remove(sessionId);
            tag = this.tag;
            builder = new StringBuilder();
            builder.append(this.getClass().getSimpleName());
            CommonUtils.appendDecodedWithInt(new byte[]{}, 149, builder, sessionId);
            builder.append(StringDecodeKt.decodeString(new byte[]{}, 35));
            number = values.size();
        } else {
            tag = this.tag;
            builder = new StringBuilder();
            builder.append(this.getClass().getSimpleName());
            builder.append(StringDecodeKt.decodeString(new byte[]{}, 115));
            number = sessionId;
        }
        CommonUtils.appendIntAndLog(builder, number, tag);
    }

    /**
     * Overwrites any earlier value for the same session, then logs the new total size.
     */
    public void putValue(int sessionId, Object value) {
        values.put(sessionId, value);

        String tag = this.tag;
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        CommonUtils.appendDecodedWithInt(new byte[]{}, 192, builder, sessionId);
        AppLog2.debugTraced(tag, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 125)).append(values.size()).toString());
    }

    /**
     * Besides looking up key, this clears suspended when the last started item's type matches a
     * decoded string.
     */
    public Object getValue(int key) {

        if (lastType.equals(NativeStringDecoder.decodeString(new byte[]{}, 132))) {
            suspended = false;
        }

        if (values != null) {
            // SparseArray returns null for a key it does not hold.
            return values.get(key);
        }

        return null;

    }
}
