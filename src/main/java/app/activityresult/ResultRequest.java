/*
 * Launches an activity for result through a headless fragment attached to the calling activity,
 * and routes the result to a listener. startActivityForResult draws a new key from requestCounter
 * and stores a weak reference to the activity, with the listener, in pendingResults under that
 * key. It chooses the androidx fragment for a FragmentActivity and the platform fragment
 * otherwise, then adds it. The fragment's onCreate launches the stored intent, and its
 * onActivityResult calls handleResult, which notifies the listener, drops the entry and detaches
 * the fragment. The key survives fragment recreation through saveState and restoreState.
 */
package app.activityresult;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentActivity;

import app.codec.strings.StringDecodeKt;
import app.sdk.core.util.Logger2;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class ResultRequest {

    public final ResultDelegate delegate;


    // Key into pendingResults, separate from the request code handed to the platform when the
    // activity is launched.
    public int requestCode;

    // Starts at 0, so the first key is 1, and incrementAndGet keeps keys unique across threads.
    public static final AtomicInteger requestCounter = new AtomicInteger(0);
    // Keyed by the internal key. The activity is held weakly so that a pending request does not
    // keep it alive.
    public static final SparseArray<Pair<WeakReference<Activity>, RequestListener.ListenerAdapter>> pendingResults = new SparseArray();

    static {
        // Decoder calls whose results are not used.
        StringDecodeKt.decode(new byte[]{}, 71);
        NativeStringDecoder.decode(new byte[]{}, 36);
    }

    public interface ResultDelegate {
        void startForResult(Activity activity, Intent intent, int requestCode);

        void remove();

        void startActivity();

        ResultRequest getRequest();
    }

    // The listener runs only when an entry exists for the key and has an adapter. Whatever the
    // outcome, the entry is removed and the fragment detached, so a later result for the same key
    // finds no listener.
    public static void handleResult(final ResultRequest request, Activity activity, int resultCode, Intent data) {
        Pair<WeakReference<Activity>, RequestListener.ListenerAdapter> pair = pendingResults.get(request.requestCode);
        if (pair != null) {
            if (pair.second != null) {
                Logger2.INSTANCE.d(NativeStringDecoder.decode(new byte[]{}, 96));
                ((RequestListener.ListenerAdapter) pair.second).onActivityResult(resultCode, data);
            }
        }
        // An error is logged when the entry is missing, or when its activity was collected or
        // differs from the one receiving the result. The check compares identity, so a recreated
        // activity counts as different.
        if (pair == null || pair.first == null || ((WeakReference) pair.first).get() != activity) {
            Logger2.INSTANCE.e(StringDecodeKt.decode(new byte[]{}, 151));
        }
        Logger2.INSTANCE.d(StringDecodeKt.decode(new byte[]{}, 14), request.requestCode);
        pendingResults.remove(request.requestCode);
        request.delegate.remove();
    }

    public ResultRequest(ResultDelegate delegate) {
        this.delegate = delegate;
    }

    public static void startActivityForResult(@NonNull Activity activity, @NonNull Intent intent, int requestCode, RequestListener.ListenerAdapter listenerAdapter) {
        int newRequestCode = requestCounter.incrementAndGet();
        // The entry is stored before the fragment is added, so it already exists when any result
        // arrives.
        pendingResults.put(newRequestCode, new Pair(new WeakReference(activity), listenerAdapter));
        ResultRequest.ResultDelegate delegate = activity instanceof FragmentActivity
                ? new SupportResultFragment()
                : new ResultFragment();
        Logger2.INSTANCE.d(StringDecodeKt.decode(new byte[]{}, 117), newRequestCode, delegate instanceof SupportResultFragment);
        ResultRequest request = delegate.getRequest();
        request.requestCode = newRequestCode;
        // The platform sees the caller's requestCode, not the new key. The fragment keeps that
        // code with the intent until onCreate launches them.
        delegate.startForResult(activity, intent, requestCode);
    }

    // A recreated fragment reads its key back from saved state. The intent field is not saved, so
    // on a recreated fragment startActivity returns at once and the activity is not launched a
    // second time.
    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt(StringDecodeKt.decode(new byte[]{}, 151));
        }
        delegate.startActivity();
    }

    public static void saveState(ResultRequest request, Bundle outState) {
        outState.putInt(NativeStringDecoder.decode(new byte[]{}, 176), request.requestCode);
    }

    // Delegate for activities that are not a FragmentActivity, using the platform fragment
    // manager.
    public static class ResultFragment extends Fragment implements ResultDelegate {

        public final ResultRequest request = new ResultRequest(this);
        public int requestCode;
        public Intent intent;

        public ResultFragment() {
        }

        @Override
        public ResultRequest getRequest() {
            return this.request;
        }

        @Override
        public void startForResult(Activity activity, Intent intent, int requestCode) {
            this.intent = intent;
            this.requestCode = requestCode;
            android.app.FragmentTransaction transaction = activity
                    .getFragmentManager()
                    .beginTransaction();
            // commit is asynchronous, so the activity is launched later from onCreate, not here.
            transaction.add(this, StringDecodeKt.decode(new byte[]{}, 131));
            transaction.commit();
        }

        @Override
        public void remove() {
            android.app.FragmentManager fragmentManager =
                    this.getFragmentManager();
            // A fragment that is not attached has no manager, and then there is nothing to remove.
            if (fragmentManager != null) {
                android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
        }

        @Override
        public void startActivity() {
            if (this.intent == null) {
                return;
            }
            // A Bundle extra of the intent, if present, is passed as the launch options.
            startActivityForResult(this.intent, this.requestCode, this.intent.getBundleExtra(StringDecodeKt.decode(new byte[]{}, 70)));
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The platform's requestCode is ignored, and the result is matched by the key in this
            // fragment's request.
            handleResult(this.request, this.getActivity(), resultCode, data);
        }


        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.request.restoreState(savedInstanceState);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            ResultRequest.saveState(request, outState);
        }
    }

    public static class SupportResultFragment extends androidx.fragment.app.Fragment implements ResultDelegate {

        public final ResultRequest request = new ResultRequest(this);
        public int requestCode;
        public Intent intent;

        public SupportResultFragment() {
        }

        @Override
        public ResultRequest getRequest() {
            return this.request;
        }

        @Override
        public void startForResult(Activity activity, Intent intent, int requestCode) {
            this.intent = intent;
            this.requestCode = requestCode;
            // The cast holds because startActivityForResult creates this delegate only for a
            // FragmentActivity.
            androidx.fragment.app.FragmentTransaction transaction = ((FragmentActivity) activity)
                    .getSupportFragmentManager()
                    .beginTransaction();
            transaction.add(this, NativeStringDecoder.decode(new byte[]{}, 35));
            transaction.commit();
        }

        @Override
        public void remove() {
            androidx.fragment.app.FragmentManager fragmentManager = this.getFragmentManager();
            if (fragmentManager != null) {
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
        }

        @Override
        public void startActivity() {
            if (this.intent == null) {
                return;
            }
            startActivityForResult(this.intent, this.requestCode, this.intent.getBundleExtra(NativeStringDecoder.decode(new byte[]{}, 204)));
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Same routing as the platform fragment: the result is matched by this fragment's key.
            handleResult(this.request, this.getActivity(), resultCode, data);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.request.restoreState(savedInstanceState);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            ResultRequest.saveState(request, outState);
        }
    }
}
