// Stand-in for the carried Play services client API's holder of the boolean-result callback kind that
// AccountCallbackHandler implements.
package internal.api.call;

public final class AppOutManager {
    private AppOutManager() {
    }

    public interface BooleanCallback {
        void postBooleanResult(boolean value);
    }
}
