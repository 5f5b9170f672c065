/*
 * Holds the parameters of one work request: a deadline in milliseconds, a type, and, depending on
 * the constructor used, flags with a retry count, flags with a byte size, a state with a payload,
 * or a tag. Every field can be changed later through its setter. Fields a constructor does not set
 * keep Java defaults of zero or null.
 */
package app.cache.work;

public class RequestParams {

    /**
     * State codes run from 0 for enqueued to 3 for failed. State is stored as a plain int, so
     * setState and the third constructor store whatever value they are given.
     */
    public static final int STATE_RUNNING = 1;

    public static final int STATE_SUCCEEDED = 2;

    public static final int STATE_FAILED = 3;

    public static final int STATE_ENQUEUED = 0;

    private int flags, retryCount, type, state;

    private long deadlineMillis, sizeBytes;

    private String payload, tag;

    /**
     * The first two overloads differ only in the type of the fourth argument. An int such as 3
     * selects this retry-count form, while a long such as 1024L selects the size form, so the
     * declared type of the argument decides which field gets filled.
     */
    public RequestParams(long deadlineMillis, int type, int flags, int retryCount) {
        this.deadlineMillis = deadlineMillis;
        this.type = type;
        this.flags = flags;
        this.retryCount = retryCount;
    }

    public RequestParams(long deadlineMillis, int type, int flags, long sizeBytes) {
        this.deadlineMillis = deadlineMillis;
        this.type = type;
        this.flags = flags;
        this.sizeBytes = sizeBytes;
    }

    /**
     * Unlike the other forms, this one sets state instead of flags, leaving flags, retryCount and
     * sizeBytes at zero.
     */
    public RequestParams(long deadlineMillis, int type, int state, String payload) {
        this.deadlineMillis = deadlineMillis;
        this.type = type;
        this.state = state;
        this.payload = payload;
    }

    /**
     * In this tag-only form, state stays 0, which equals STATE_ENQUEUED, and the payload stays
     * null.
     */
    public RequestParams(long deadlineMillis, int type, String tag) {
        this.deadlineMillis = deadlineMillis;
        this.type = type;
        this.tag = tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public void setDeadlineMillis(long deadlineMillis) {
        this.deadlineMillis = deadlineMillis;
    }

    public void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    public String getPayload() {
        return payload;
    }

    public String getTag() {
        return tag;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public long getDeadlineMillis() {
        return deadlineMillis;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public int getFlags() {
        return flags;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }
}
