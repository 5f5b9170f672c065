// Stand-in for the carried Play services client API's pending resolution that DialogCancelCallback
// keeps: the request code it was started with.
package internal.api.call;

public class PendingCallback {
    public int requestCode;
}
