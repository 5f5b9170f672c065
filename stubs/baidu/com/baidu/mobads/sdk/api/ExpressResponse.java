/* Stand-in for the Baidu Mobads SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** One express ad: its view is a plain placeholder; render answers at once. */
public class ExpressResponse extends StandIn {
    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    private final FrameLayout view;
    private ExpressInteractionListener interactionListener;
    private ExpressDislikeListener dislikeListener;

    ExpressResponse(Context context) {
        view = new FrameLayout(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactionListener != null) interactionListener.onAdClick();
            }
        });
    }

    public View getExpressAdView() { return view; }

    public void setInteractionListener(ExpressInteractionListener l) { interactionListener = l; }

    public void setAdDislikeListener(ExpressDislikeListener l) { dislikeListener = l; }

    public void render() {
        post(new Runnable() {
            @Override
            public void run() {
                if (interactionListener != null) {
                    interactionListener.onAdRenderSuccess(view, 0, 0);
                    interactionListener.onAdExposed();
                }
            }
        });
    }

    /** The user disliked it with the given reason. */
    public void dislike(String reason) {
        if (dislikeListener != null) {
            dislikeListener.onDislikeWindowShow();
            dislikeListener.onDislikeItemClick(reason);
            dislikeListener.onDislikeWindowClose();
        }
    }
}
