/*
 * Click listener that binds a fixed position to a handler, so a single handler can serve many
 * views and still learn which index was clicked.
 */
package app.view.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface ClickHandler {
        void onItemClick(int index, View view);
    }

    public final ClickHandler handler;
    public final int position;

    public PositionClickListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Passes the position captured at construction rather than one looked up at click time, so
        // a view moved to another index needs a new listener.
        handler.onItemClick(position, v);
    }
}
